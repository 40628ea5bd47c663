/*
 * Shows a blocking dialog that lists candidate products to reroute to, each as a tappable card
 * with an image loaded from a URL, a name and a model-number line. RerouteDialog reads
 * RerouteState: it composes nothing unless showPopup is true, then builds one ProductCard per
 * entry in targetProducts. A tap passes that product's RerouteProductInfo back through
 * onItemClick. The dialog cannot close itself by back press, outside tap or dismiss request, so
 * the caller must set showPopup to false to hide it. ProductCard gets only plain strings and a
 * click lambda, not the model.
 */
package com.galvelio.mobile.screen.guides.rerouting

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.BasicAlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.DialogProperties
import coil3.compose.SubcomposeAsyncImage
import coil3.request.ImageRequest
import coil3.request.error
import coil3.request.placeholder
import coil3.toUri
import com.galvelio.mobile.R
import com.galvelio.mobile.screen.guides.rerouting.models.RerouteProductInfo
import com.galvelio.mobile.screen.guides.rerouting.models.RerouteState
import app.theme.Dimens

/**
 * Draws one product row: a fixed 87dp image on the left and a title and subtitle filling the rest.
 * The whole card is the click target.
 */
@Composable
private fun ProductCard(
    title: String,
    subtitle: String,
    imageUrl: String,
    onClick: () -> Unit
) {
    // The image request builder needs a Context, which can only be read from the composition here.
    val context = LocalContext.current
    // The interaction source is remembered so it survives recomposition, and indication = null
    // means a tap shows no ripple or press effect.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onClick
            ),
        shape = RoundedCornerShape(Dimens.medium),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(
            defaultElevation = Dimens.small
        )
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier.padding(Dimens.large)
        ) {
            // The same placeholder drawable is set for placeholder and error, so a URL that fails
            // to load looks the same as an image not yet shown. The loading slot draws black
            // LoadingDots over the 87dp area while the request runs.
            SubcomposeAsyncImage(
                model = ImageRequest.Builder(context)
                    .data(imageUrl.toUri())
                    .placeholder(R.drawable.ic_item_search_image_placeholder)
                    .error(R.drawable.ic_item_search_image_placeholder)
                    .build(),
                contentDescription = "image",
                modifier = Modifier.size(87.dp),
                contentScale = ContentScale.Fit,
                loading = {
                    LoadingDots(
                        modifier = Modifier.fillMaxSize(),
                        dotColor = Color.Black
                    )
                }
            )
            Spacer(Modifier.width(Dimens.large))
            // weight(1f) gives the text column only the width left after the image and spacer.
            // Long names therefore ellipsize rather than push the card wider.
            Column(
                Modifier.weight(1f)
            ) {
                // The title and subtitle are each capped at two lines with an ellipsis, so a
                // card's height stays bounded whatever text the product has.
                Text(
                    text = title,
                    style = MaterialTheme.typography.bodyMedium.copy(
                        fontSize = 16.sp
                    ),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2
                )
                Spacer(Modifier.height(Dimens.small))
                Text(
                    text = subtitle,
                    fontSize = 12.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                )
            }
        }
    }
}

/**
 * Takes all content and visibility from state. onItemClick is the only callback, and it fires once
 * per card tap with that card's product.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RerouteDialog(
    modifier: Modifier = Modifier,
    state: RerouteState,
    onItemClick: (RerouteProductInfo) -> Unit,
) {
    // When showPopup is false the dialog is not composed at all, so flipping the flag both opens
    // and closes it.
    if (state.showPopup) {
        // The empty onDismissRequest and both disabled dismiss flags keep the user in the dialog
        // until a product is chosen. usePlatformDefaultWidth = false lets the 300 to 450dp width
        // bounds apply instead of the platform width, and the 550dp height cap forces long lists
        // to scroll.
        BasicAlertDialog(
            onDismissRequest = { },
            modifier = modifier
                .padding(horizontal = Dimens.large)
                .widthIn(
                    min = 300.dp,
                    max = 450.dp
                )
                .heightIn(
                    max = 550.dp
                ),
            properties = DialogProperties(
                dismissOnBackPress = false,
                dismissOnClickOutside = false,
                usePlatformDefaultWidth = false
            )
        ) {
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                shape = RoundedCornerShape(Dimens.medium),
                colors = CardDefaults.cardColors(containerColor = Color.White),
                elevation = CardDefaults.cardElevation(
                    defaultElevation = Dimens.xSmall,
                )
            ) {
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            top = Dimens.xxxLarge,
                            bottom = Dimens.xLarge
                        ),
                    text = stringResource(id = R.string.screen_product_info_reroute_popup_title),
                    style = MaterialTheme.typography.bodyMedium.copy(
                        fontSize = 20.sp,
                    ),
                    textAlign = TextAlign.Center
                )
                // Inside the height-capped dialog this list scrolls once the cards exceed the
                // space left under the title.
                LazyColumn(
                    modifier = Modifier.fillMaxWidth(),
                    contentPadding = PaddingValues(Dimens.xLarge, Dimens.medium),
                    verticalArrangement = Arrangement.spacedBy(Dimens.mediumPlus)
                ) {
                    // productId is the item key, so it must be unique within targetProducts;
                    // Compose lazy lists throw on duplicate keys.
                    items(
                        items = state.targetProducts,
                        key = { info -> info.productId },
                        contentType = { info -> info }
                    ) { info ->
                        ProductCard(
                            title = info.productName,
                            subtitle = info.productModelNumberList,
                            imageUrl = info.productImageUrl,
                            onClick = { onItemClick(info) }
                        )
                    }

                    // Trailing spacer adds room below the last card on top of the list's bottom
                    // content padding.
                    item { Spacer(Modifier.height(Dimens.large)) }
                }
            }
        }
    }
}
