/*
 * Packs many two-value operations into one single-argument function object. The constructor
 * captures a case number, a receiver and an argument, and invoke uses that number to pick the
 * target method, passing it the captured values plus the runtime value p1. Each case casts all
 * three values to the types its target needs, so they must match the chosen case, or a
 * ClassCastException is thrown only when the function is invoked. All fields are vals, so an
 * instance never changes after it is built.
 */
package com.galvelio.mobile.newarchitecture.domain.usecases.impl

import android.view.View
import android.widget.ProgressBar

import androidx.compose.runtime.m2_2
import androidx.compose.runtime.o2_2

import app.accesskey.AccessKeyRepositoryImpl
import app.accesskey.FunctionMapper

import com.galvelio.mobile.screen.base.InstructionPresenter
import com.galvelio.mobile.screen.brand.BrandsPresenter
import com.galvelio.mobile.screen.docs.PdfWebViewPresenter
import com.galvelio.mobile.screen.guides.GuidesFragment
import com.galvelio.mobile.screen.guides.GuidesPresenter
import com.galvelio.mobile.screen.guides.rerouting.models.RerouteState
import com.galvelio.mobile.screen.guides.rerouting.rerouteDialogItems
import com.galvelio.mobile.screen.home.HomePresenter
import com.galvelio.mobile.screen.mystuff.SPMyStuffPresenter
import com.galvelio.mobile.screen.nps.NPSFragment
import com.galvelio.mobile.screen.nps.NPSPresenter
import com.galvelio.mobile.screen.player.ModelPlayerPresenter
import com.galvelio.mobile.screen.player.PartInfo
import com.galvelio.mobile.screen.player.voice_commands.`ComposableSingletons$VoiceCommandButtonKt`
import com.galvelio.mobile.screen.productinfo.ProductInfoMappingFunction
import com.galvelio.mobile.screen.productinfo.ProductInfoPresenter
import com.galvelio.mobile.screen.search.bybrand.SearchByBrandPresenter
import com.galvelio.mobile.screen.search.bybrand.SearchByBrandRepositoryImpl
import com.galvelio.mobile.screen.search.model.SearchItemData
import com.galvelio.mobile.screen.search.regular.SearchRegularCallbackAdapter
import com.galvelio.mobile.screen.search.regular.SearchRegularPresenter
import com.galvelio.mobile.utils.FirebaseAnalyticsTrackerImpl
import com.galvelio.mobile.utils.invokeClickAction
import com.galvelio.mobile.utils.makeVisible
import com.galvelio.mobile.utils.analytics.AnalyticInfo
import com.galvelio.mobile.widget.CardLayoutManager

import app.ui.binding.NpsFragmentBinding

import docs.DocsListState
import docs.DocsPaneLambdas
import docs.IndexedItemMapper
import docs.IndexedItemMapperCopy
import docs.LazyDocItemContent
import docs.NullItemMapper

import app.downloads.RelatedProductItem

import app.coroutines.a2_2
import app.coroutines.c1_2
import app.coroutines.g2_2
import app.coroutines.h0_2
import app.coroutines.k2_2
import app.coroutines.n0_2

import termsofuse.TermsOfUseEntity

import extensions.applySha256
import app.util4.disposedBy
import app.util4.subscribeByDefault

import io.reactivex.rxjava3.core.Observable

import app.ui.lazy.k0_2
import app.ui.lazy.l_2

import mappers.TermsOfUseFileMapper

import model.accesskey.AccessKeyEntity

import okhttp3.ResponseBody

import app.product.Product

import app.guides.relatedproducts.RelatedProductCardViewHolder

import repository.TermsOfUseRepositoryImpl

import app.result2.RequestResult

import app.product2.SearchDto

import termsofuse.TermsOfUseFilter
import app.ui.termsofuse.TermsOfUseHandler
import app.ui.termsofuse.TermsOfUseViewModel

import java.io.File

import z10.a_2
import z10.o_2

/**
 * Single-argument callback that runs one of several lambda bodies, chosen by [caseIndex],
 * with the captured [receiver] and [argument].
 */
class ActionLambda(
    val caseIndex: Int,
    val receiver: Any?,
    val argument: Any?
) : (Any?) -> Any? {

    /**
     * Shortcut for case 20. The repository becomes the receiver and the query the argument, so
     * invoking the instance with a SearchDto filters local products by that query.
     */
    constructor(query: String, repository: SearchByBrandRepositoryImpl) : this(20, repository, query)

    /**
     * Returns whatever the chosen target returns, and the branches that produce nothing end with
     * Unit. Cases are matched by value, so their order in the when does not matter. Any number
     * that is not listed, negatives included, falls through to the drag branch at the end.
     */
    override fun invoke(p1: Any?): Any? = when (caseIndex) {
        0 -> (receiver as ValidateTokenUseCaseImpl)
            .validateTokenWith(argument as String, p1 as String)
        1 -> (receiver as InstructionPresenter)
            .handleProductNameResult(argument as Function1<*, *>, p1 as RequestResult<*>)
        2 -> (receiver as InstructionPresenter)
            .handleManufacturerLogoResult(argument as o_2, p1 as RequestResult<*>)
        3 -> (receiver as BrandsPresenter)
            .hideLoaderOnSearchError(argument as String, p1 as Throwable)
        4 -> (receiver as PdfWebViewPresenter)
            .writeBodyToFile(argument as File, p1 as ResponseBody)
        5 -> (receiver as GuidesFragment)
            .modelSelectDownloadAction(argument as CardLayoutManager, p1 as String)
        6 -> (receiver as GuidesPresenter)
            .showTermsOfUseOrAction(argument as a_2, p1 as List<*>)
        7 -> (receiver as RerouteState)
            .rerouteDialogItems(argument as Function1<*, *>, p1 as k0_2)
        8 -> (receiver as HomePresenter)
            .handleOpenProductError(argument as String, p1 as Throwable)
        9 -> (receiver as SPMyStuffPresenter)
            .filterAfterRefresh(argument as String, p1 as List<*>)
        10 -> (receiver as NPSFragment)
            .onModelNumberSelected(argument as NpsFragmentBinding, p1 as String)
        11 -> (receiver as NPSPresenter)
            .initDataResult(argument as String, p1 as RequestResult<*>)
        12 -> (receiver as NPSPresenter)
            .trackUiActionWithLabel(argument as FirebaseAnalyticsTrackerImpl.UIAction, p1 as String)
        13 -> (receiver as ModelPlayerPresenter)
            .applyDvlSteps(argument as List<*>, p1 as List<*>)
        19 -> (receiver as SearchByBrandPresenter)
            .notifyLastSelectedItem(argument as SearchItemData, p1 as SearchItemData)
        // Unlike the other cases, the presenter comes from argument and the Long comes from
        // receiver, so an instance for case 14 must be built with the two swapped.
        14 -> (argument as ModelPlayerPresenter).showPartPopupIfTapped(
            receiver as Long,
            p1 as PartInfo
        )
        21 -> (receiver as SearchRegularPresenter)
            .notifyLastSelectedItem(argument as SearchItemData, p1 as SearchItemData)
        15 -> (receiver as ModelPlayerPresenter)
            .sendPlayerExitAnalytics(argument as a_2, p1 as AnalyticInfo)
        // Calls a function on a singleton object rather than on the receiver, and passes receiver
        // and argument to it as plain arguments.
        16 -> `ComposableSingletons$VoiceCommandButtonKt`.incrementCountAndToggleState(
            receiver as m2_2,
            argument as o2_2,
            p1 as Boolean
        )
        17 -> (receiver as ProductInfoPresenter)
            .mapRegistrationsResult(argument as Product, p1 as RequestResult<*>)
        18 -> (receiver as ProductInfoPresenter)
            .mapQRCodeAnalyticResult(argument as FirebaseAnalyticsTrackerImpl.UIAction, p1 as RequestResult<*>)
        20 -> (receiver as SearchByBrandRepositoryImpl).filterLocalProductsByQuery(
            argument as String,
            p1 as SearchDto
        )
        // p1 must be Unit, and it is passed on unchanged together with the captured view.
        22 -> (receiver as Function1<*, *>).invokeClickAction(
            argument as View,
            p1 as Unit
        )
        // Case 23 fills a lazy list scope with one entry per document, then adds a single trailing
        // entry.
        23 -> {
            val docsState = receiver as DocsListState
            val onDocClick = argument as Function1<*, *>
            val lazyListScope = p1 as k0_2
            val docs = docsState.docs
            // Keys are built by mapping each document through ProductInfoMappingFunction(24), and
            // content types come from NullItemMapper. Both factories index into the same docs
            // list, which keeps them in step with size.
            val keyMapper = ProductInfoMappingFunction(24)
            val size = docs.size
            val keyFactory = IndexedItemMapper(keyMapper, docs)
            val contentTypeFactory = IndexedItemMapperCopy(NullItemMapper.INSTANCE, docs)
            val itemContent = q1.g_2.composableLambdaInstance(
                -632812321,
                true,
                LazyDocItemContent(docs, onDocClick)
            )
            // The scope is cast to l_2 to reach items and item. If docs is empty, only the
            // trailing entry is added.
            val lazyListContent = lazyListScope as l_2
            lazyListContent.items(size, keyFactory, contentTypeFactory, itemContent)
            lazyListContent.item(content = DocsPaneLambdas.INSTANCE.`getLambda_1$mobile_ui_release`())
            Unit
        }
        24 -> {
            val response = p1 as List<AccessKeyEntity>
            // Each accessKeyId is hashed with SHA-256. A null hash becomes an empty string rather
            // than being dropped, so the list keeps one hash per entity, in the same order. An
            // empty response still sends the validation call, with an empty list.
            val accessKeyIds = response.map { it.accessKeyId }
            val hashedAccessKeys = accessKeyIds.map { it.applySha256().orEmpty() }
            (receiver as AccessKeyRepositoryImpl).accessKeyApi
                .validateAccessKeys(argument as String, hashedAccessKeys, true, false)
                .map(FunctionMapper(ProductInfoMappingFunction(27), 3))
        }
        25 -> {
            val holder = receiver as RelatedProductCardViewHolder
            val item = argument as RelatedProductItem
            (holder.progressBarDelegate.value as ProgressBar).makeVisible()
            holder.listener.onOpenRelatedProject(item.productId, item.productIntegrationId)
            Unit
        }
        26 -> {
            val viewModel = receiver as TermsOfUseViewModel
            val termsOfUse = argument as TermsOfUseEntity
            (viewModel.termsOfUseRepository as TermsOfUseRepositoryImpl)
                .acceptTermsOfUse(listOf(termsOfUse), p1 as String)
        }
        27 -> {
            val viewModel = receiver as TermsOfUseViewModel
            val file = argument as File
            val termsOfUseList = p1 as List<Any?>
            // concatMapSingle maps the items one at a time in list order. The results are then
            // filtered, gathered into one list and handed to the view model's success or error
            // handler. Adding the subscription to viewModel.disposables ties its lifetime to them.
            Observable.fromIterable(termsOfUseList)
                .concatMapSingle(FunctionMapper(TermsOfUseFileMapper(viewModel, file), 12))
                .filter(SearchRegularCallbackAdapter(TermsOfUseFilter(2), 27))
                .toList()
                .subscribeByDefault()
                .subscribe(
                    SearchRegularCallbackAdapter(TermsOfUseHandler(viewModel, 5), 28),
                    SearchRegularCallbackAdapter(TermsOfUseHandler(viewModel, 6), 29)
                )
                .disposedBy(viewModel.disposables)
            // Unit is returned rather than the subscription, so the caller cannot cancel it
            // directly.
            Unit
        }
        28 -> {
            val attrs = receiver as h0_2
            // Removes the captured n0_2 from the receiver's a, and returns Unit whatever the
            // removal yields.
            attrs.a.remove(argument as n0_2)
            Unit
        }
        else -> {
            // The delta read from p1 is reversed by dragLogic if needed, converted to a Float with
            // dragLogic.U, and passed to dragBy.
            val dragLogic = argument as k2_2
            (receiver as a2_2)
                .dragBy(
                    g2_2.`_access$toFloat_3MmeM6k`(
                        k2_2.`_access$reverseIfNeeded_MK_Hz9U`(
                            dragLogic,
                            (p1 as c1_2).`getDelta_F1C5BW0`()
                        ),
                        dragLogic.U
                    )
                )
            Unit
        }
    }
}
