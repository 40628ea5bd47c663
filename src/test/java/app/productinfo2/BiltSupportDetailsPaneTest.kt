/*
 * Compose test that builds DocsViewModel for MISSING_PARTS with resources from the rule's activity
 * and renders BiltSupportDetailsPane in BILTTheme. It then checks the rendered text together with
 * the view model's description, split around its {phone} tag.
 */
package app.productinfo2

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.assertIsDisplayed
import app.support3.ProductRepository
import app.theme.BILTTheme
import brands.AndroidResourceProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A support question's page shows its body, then its description with the `{tag}`s drawn as icons and the contact link. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, instrumentedPackages = ["app.productinfo2"])
class BiltSupportDetailsPaneTest {
    /**
     * This rule launches a ComponentActivity, so rule.activity is available for the resource
     * provider.
     */
    @get:Rule val rule = createAndroidComposeRule<ComponentActivity>()

    @Test fun missingPartsPageShowsBodyAndDescriptionWithItsPhoneIcon() {
        val viewModel = DocsViewModel(ProductRepository.MISSING_PARTS, AndroidResourceProvider(rule.activity))
        rule.setContent { BILTTheme { BiltSupportDetailsPane(type = ProductRepository.MISSING_PARTS, viewModel = viewModel) } }

        rule.onNodeWithText("If a part is missing or broken, contact the manufacturer of your product.").assertIsDisplayed()
        // A substring match, because the last description part and "Still need help? Contact us"
        // render as one text with no separator between them.
        rule.onNodeWithText("and tell them which part is missing.Still need help? Contact us", substring = true).assertIsDisplayed()
        val description = viewModel.state.value.descriptionState
        // The description is cut at the tag into two parts, and each keeps its space next to the
        // tag.
        assertEquals(listOf("Have the product's model number ready ", " and tell them which part is missing."), description.partsOfDescription)
        assertEquals(listOf(DescriptionTag.PHONE.tagInText), description.tagsInDescription)
        // No node contains the raw "{phone}", so the tag is replaced in the rendered text.
        assertTrue(rule.onAllNodes(androidx.compose.ui.test.hasText("{phone}", substring = true)).fetchSemanticsNodes().isEmpty())
    }
}
