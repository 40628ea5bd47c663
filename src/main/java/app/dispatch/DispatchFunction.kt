/*
 * Turns one object into many different one-argument functions, picking the behaviour from the
 * integer kind given at construction and treating target as the captured receiver. There are
 * twenty-nine numbered branches and a fallback. Each branch casts target and p1 to the types it
 * needs and then updates state, builds a copy, tests a predicate, sets up modules or forwards to a
 * static helper. Some branches keep state across calls through Ref holders or fields on target, so
 * reusing one instance gives different results on later calls. The larger branches handle border
 * drawing with a reusable mask bitmap, fractional progress accumulation and time-slice pruning of
 * a map.
 */
package app.dispatch

import app.mapper2.PlayerUiConfigRepository
import app.registration.RegistrationViewModel
import androidx.compose.runtime.Recomposer
import anim.core.CompletionHandler
import anim.core.DispatchAdapter
import app.setup.SetupLambda
import accessories.accessoriesComponentModule
import app.product.Product
import app.downloads.RelatedProductItem
import com.galvelio.database.dao.player_ui_config.PlayerUiConfigDBO
import com.galvelio.database.di.databaseModule
import com.galvelio.mobile.app.BiltApplication
import com.galvelio.mobile.newarchitecture.domain.usecases.impl.AddProductToRoamingUseCaseImpl
import com.galvelio.mobile.newarchitecture.domain.usecases.impl.GetRegistrationsUseCaseImpl
import com.galvelio.mobile.newarchitecture.domain.usecases.impl.RemoveLocalProductUseCaseImpl
import com.galvelio.mobile.newarchitecture.domain.usecases.impl.UpdateAccessKeysUseCaseImpl
import com.galvelio.mobile.newarchitecture.domain.usecases.impl.UpdateProductAfterDownloadUseCaseImpl
import com.galvelio.mobile.screen.base.InstructionPresenter
import com.galvelio.mobile.screen.docs.PdfWebViewFragment
import com.galvelio.mobile.screen.nps.NPSFragment
import com.galvelio.mobile.screen.rating.ThanksRatingFragment
import com.galvelio.mobile.screen.search.bybrand.SearchByBrandRepositoryImpl
import com.galvelio.mobile.screen.smart.WebViewFragment
import app.logging2.ResponseLogger
import dz.ResponseCallback
import registration.form.LegalLink
import registration.form.RegistrationFieldState
import registration.form.SuccessState
import kotlin.jvm.internal.Ref
import kotlin.math.ceil
import kotlinx.coroutines.CancellationException
import app.di.api.apiModule
import app.di4.appModule
import app.di4.domainModule
import app.di4.procedureDataModule
import app.di6.commonModule
import app.di8.analyticsComponentModule
import app.di9.analyticsModule
import app.product4.RelatedProduct
import app.result2.RequestResult
import di.dataModule
import di.productDataModule

/**
 * Holds the receiver and the branch selector; both are fixed for the life of the instance, so one
 * instance always runs the same branch, whatever argument it gets.
 */
class DispatchFunction(
    val target: Any?,
    val kind: Int,
) : (Any?) -> Any? {
    /**
     * The branch is chosen by kind alone. Each branch uses unchecked `as` casts, so a target or
     * argument of the wrong type fails with ClassCastException instead of falling through.
     * Branches that have nothing to return give Unit, and branch 13 gives null.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                // Branch 0: if target reports that it handled an extend-drag at the event's
                // position, the event is consumed so later handlers see it as used. A false result
                // leaves the event untouched.
                target as a1.s_2
                p1 as o2.g0_2
                if (target.onExtendDrag_k_4lQ0M(p1.getPosition_F1C5BW0())) {
                    p1.consume()
                }
                return Unit
            }
            1 -> {
                // Branch 1: wraps the string in a new DBO and returns whatever the DAO update call
                // returns, unchanged.
                target as PlayerUiConfigRepository
                p1 as String
                return target.dao.updatePlayerUiConfig(
                    PlayerUiConfigDBO(p1)
                )
            }
            2 -> {
                // Branch 2: a predicate that is true when the related product has the same
                // productId as the captured item. It suits filtering or searching a list.
                target as RelatedProductItem
                p1 as RelatedProduct
                return p1.productId == target.productId
            }
            3 -> {
                // Branch 3: a null state stays null. Otherwise a copy is returned in which every
                // checkbox whose type equals the captured link has its checked flag flipped. All
                // other checkboxes are kept as they are.
                target as LegalLink
                p1 as SuccessState?
                return p1?.copy(
                    checkBoxStates = p1.checkBoxStates.map {
                        // If several checkboxes share the same type, all of them flip. If none
                        // match, the copy equals the input.
                        if (it.type == target) it.copy(checked = it.checked.not()) else it
                    }
                )
            }
            4 -> {
                // Branch 4: gives each field a running id from a shared counter that lives outside
                // this function.
                target as Ref.IntRef
                p1 as RegistrationFieldState
                // Post-increment: the field gets the current value and the counter then advances.
                // Starting at 0, three mapped fields get ids 0, 1 and 2, and the counter is left
                // at 3 for the next use.
                return p1.copy(id = target.element++)
            }
            5 -> {
                // Branch 5: returns a copy of the field whose label is whatever the view model
                // computes for that field.
                target as RegistrationViewModel
                p1 as RegistrationFieldState
                return p1.copy(label = target.updateLabel(p1))
            }
            6 -> {
                // Branches 6 and 7 ignore p1 and build a new wrapper around target on every call,
                // so callers never get a shared instance.
                target as androidx.compose.foundation.lazy.layout.x0_2
                return androidx.compose.foundation.lazy.layout.v0_2(target)
            }
            7 -> {
                target as androidx.compose.foundation.lazy.layout.s1_2
                return androidx.compose.foundation.lazy.layout.t1_2(target)
            }
            8 -> {
                // Branch 8: with no target, every value counts as savable (true). Otherwise the
                // answer comes from target for that value.
                target as r1.m_2?
                return if (target != null) target.canBeSaved(p1) else true
            }
            9 -> {
                // Branch 9: used as a traversal visitor. It collects the prefetch state of each
                // visited node into a list held by the caller's ObjectRef.
                target as Ref.ObjectRef<MutableList<Any?>?>
                p1 as u2.r5_2
                val prefetchState = (p1 as androidx.compose.foundation.lazy.layout.r3_2).getPrefetchState()
                // The list is created on the first match only, so the ref stays null when nothing
                // is visited. Later matches append in visiting order.
                target.element = (target.element ?: mutableListOf()).apply {
                    add(prefetchState)
                }
                // Returns SkipSubtreeAndContinueTraversal as the traversal result for every
                // visited node.
                return u2.q5_2.SkipSubtreeAndContinueTraversal
            }
            // Branch 10: records p1 as read through target and returns Unit.
            10 -> {
                (target as androidx.compose.runtime.j0_2).recordReadOf(p1)
                return Unit
            }
            11 -> {
                // Branch 11: runs when the effect job completes. p1 is the completion cause, which
                // may be null, and is kept as the cause of the new CancellationException.
                target as Recomposer
                p1 as Throwable?
                val exception = CancellationException("Recomposer effect job completed", p1)
                // The whole state change happens while holding target.c. This keeps the state
                // flag, d, r and e consistent with one another.
                synchronized(target.c) {
                    val runnerJob = target.d
                    // With a job still present, the state becomes ShuttingDown and the job is
                    // cancelled. A completion handler is registered to finish the shutdown once
                    // that job actually ends.
                    if (runnerJob != null) {
                        (target.u as a50.j3_2).setValue(Recomposer.State.ShuttingDown)
                        runnerJob.cancel(exception)
                        target.r = null
                        runnerJob.invokeOnCompletion(CompletionHandler(14, target, p1))
                    } else {
                        // With no job, the exception is stored in e and the state goes straight to
                        // ShutDown.
                        target.e = exception
                        (target.u as a50.j3_2).setValue(Recomposer.State.ShutDown)
                    }
                }
                return Unit
            }
            12 -> {
                target as x.a1_2
                // Branch 12: only p1 values of type s1.p0_2 get recordReadIn. Every p1, of any
                // type, is then added to target.
                if (p1 is s1.p0_2) {
                    p1.`recordReadIn_h_f27i8$runtime`(s1.k_2.constructor_impl(4))
                }
                target.add(p1)
                return Unit
            }
            13 -> {
                target as aw.k_2
                p1 as j5.d_2
                var length = 0L
                // Branch 13: the time slice is computed once from the current clock, so every
                // entry is judged against the same slice even if the loop crosses a boundary.
                val timeSlice = target.b(System.currentTimeMillis())
                for (entry in p1.asMap().entries) {
                    // Entries whose value is not a Set are left alone. This includes the count
                    // entry written below, since it holds a Long.
                    if (entry.value !is Set<*>) continue

                    val key = entry.key
                    val value = entry.value as Set<*>

                    // Entries without the current time slice are dropped, the rest keep only that slice.
                    if (!value.contains(timeSlice)) {
                        p1.remove(key)
                        continue
                    }
                    // Example: current slice s, A = {s, t} and B = {t}. A becomes {s}, B is
                    // removed, and the count is 1.
                    p1.set(key, java.util.Set.of(timeSlice))
                    length++
                }

                // A zero count removes the count key instead of storing 0, so an empty result
                // leaves no count entry.
                if (length == 0L) {
                    p1.remove(aw.k_2.c)
                } else {
                    p1.set(aw.k_2.c, length)
                }

                // This branch returns null after changing p1 in place.
                return null
            }
            14 -> {
                target as c0.g0_2
                p1 as z1.h_2
                // Branch 14: a border is drawn only when the stroke width in pixels is
                // non-negative and the smaller side of the area is positive. Otherwise only the
                // content is drawn.
                val drawResult = if (p1.toPx_0680j_4(target.L) >= 0.0f &&
                    b2.q_2.getMinDimension_impl(p1.getSize_NH_jbRc()) > 0.0f
                ) {
                    // A hairline width always draws as 1 pixel. Any other width is rounded up to
                    // whole pixels.
                    val f = if (s3.j_2.equals_impl0(target.L, s3.j_2.v.getHairline_D9Ej5fM())) {
                        1.0f
                    } else {
                        ceil(p1.toPx_0680j_4(target.L))
                    }
                    // The stroke is capped at half the smaller side, rounded up. For a 100x40 area
                    // and a 3.4 px width: f = 4, the cap is 20, floatValue = 4, and f2 = 2.
                    val floatValue = minOf(
                        a = f,
                        b = ceil(b2.q_2.getMinDimension_impl(p1.getSize_NH_jbRc()) / 2f)
                    )
                    val f2 = floatValue / 2f
                    // The offset packs f2 into both the high and the low 32 bits, giving (2, 2) in
                    // the example, so the stroke centre sits half a stroke inside each edge.
                    val offset = b2.h_2.constructor_impl(
                        (f2.toRawBits().toLong() shl 32) or
                                (f2.toRawBits().toLong() and 0xFFFFFFFFL)
                    )
                    // Width goes in the high 32 bits and height in the low bits, each reduced by
                    // one full stroke. In the example the size is 96x36.
                    val f3 = Float.fromBits((p1.getSize_NH_jbRc() shr 32).toInt()) - floatValue
                    val f4 = Float.fromBits((p1.getSize_NH_jbRc() and 0xFFFFFFFFL).toInt()) - floatValue
                    val size = b2.q_2.constructor_impl(
                        ((f3.toRawBits().toLong() shl 32)) or
                                (f4.toRawBits().toLong() and 0xFFFFFFFFL)
                    )
                    val doubledStroke = floatValue * 2f
                    // borderStroke is true when a doubled stroke is wider than the smaller side: 8
                    // > 40 is false in the example. A wide stroke like this skips the mask path
                    // below.
                    val borderStroke = doubledStroke > b2.q_2.getMinDimension_impl(p1.getSize_NH_jbRc())
                    val outline = target.N.createOutline_Pq9zytI(
                        p1.getSize_NH_jbRc(),
                        p1.getLayoutDirection(),
                        p1
                    )

                    // The outline type chooses the drawing path: a generic outline, a rounded
                    // rectangle or a plain rectangle. Any other type reaches throwUnsupported.
                    val obj = if (outline is c2.u1_2) {
                        val brush = target.M
                        if (!borderStroke) {
                            // Render the border into a cached mask bitmap and draw it with the content.
                            val config: Int
                            val colorFilter: c2.v0_2?
                            if (brush is c2.z2_2) {
                                config = c2.n1_2.b.getAlpha8__sVssgQ()
                                colorFilter = c2.u0_2.`tint_xETnrds$default`(
                                    c2.v0_2.b,
                                    c2.t0_2.`copy_wmQWz5c$default`(
                                        brush.getValue_0d7_KjU(), 1.0f, 0.0f, 0.0f, 0.0f, 14, null
                                    ),
                                    0,
                                    2,
                                    null
                                )
                            } else {
                                config = c2.n1_2.b.getArgb8888__sVssgQ()
                                colorFilter = null
                            }
                            val bounds = (outline.getPath() as c2.t_2).getBounds()
                            if (target.K == null) {
                                target.K = c0.b0_2(null, null, null, null, 15, null)
                            }
                            // The shared path is reset and then set to the bounds rectangle minus
                            // the outline. That leaves only the region outside the shape inside
                            // its bounds.
                            val path = target.K!!.obtainPath() as c2.t_2
                            path.reset()
                            c2.d2_2.`addRect$default`(path, bounds, null, 2, null)
                            path.op_N5in7k0(path, outline.getPath(), c2.j2_2.a.getDifference_b3I0S0c())
                            val cacheRef = Ref.ObjectRef<Any?>()
                            // Width is rounded up now and height is rounded up when packed. For
                            // bounds 0 to 50.3 by 0 to 20.1, the packed size is 51x21.
                            val width = ceil(bounds.getRight() - bounds.getLeft()).toInt()
                            val height = bounds.getBottom() - bounds.getTop()
                            val pathBoundsSize = s3.y_2.constructor_impl(
                                (ceil(height).toInt().toLong() and 0xFFFFFFFFL) or (width.toLong() shl 32)
                            )
                            val cache = target.K!!
                            val cachedBitmap = cache.a
                            val cachedCanvas = cache.b
                            val cachedConfig = if (cachedBitmap != null) {
                                c2.n1_2.box_impl((cachedBitmap as c2.n_2).getConfig__sVssgQ())
                            } else {
                                null
                            }
                            val argb8888 = c2.n1_2.b.getArgb8888__sVssgQ()
                            // The config check passes when the cached bitmap is ARGB, whatever
                            // config is requested, or when it matches the requested config
                            // exactly.
                            val configMatches =
                                (if (cachedConfig == null) false else c2.n1_2.equals_impl0(cachedConfig.unbox_impl(), argb8888)) ||
                                        c2.n1_2.equals_impl(
                                            config,
                                            if (cachedBitmap != null) {
                                                c2.n1_2.box_impl((cachedBitmap as c2.n_2).getConfig__sVssgQ())
                                            } else {
                                                null
                                            }
                                        )
                            val bitmap: c2.l1_2
                            val canvas: c2.l0_2
                            // The cached bitmap and canvas are reused only when both exist, the
                            // path bounds size fits inside the bitmap, and the config matches. Otherwise
                            // a new pair is created and stored in the cache.
                            if (cachedBitmap != null && cachedCanvas != null &&
                                !((pathBoundsSize shr 32).toInt() > (cachedBitmap as c2.n_2).getWidth()) &&
                                !((pathBoundsSize and 0xFFFFFFFFL).toInt() > cachedBitmap.getHeight()) &&
                                configMatches
                            ) {
                                bitmap = cachedBitmap
                                canvas = cachedCanvas
                            } else {
                                // A new bitmap is sized exactly to the packed path bounds. It
                                // replaces the cached bitmap and canvas so later frames can reuse
                                // them.
                                bitmap = c2.o1_2.`ImageBitmap_x___hDU$default`(
                                    (pathBoundsSize shr 32).toInt(),
                                    (pathBoundsSize and 0xFFFFFFFFL).toInt(),
                                    config,
                                    false,
                                    null,
                                    24,
                                    null
                                )
                                cache.a = bitmap
                                canvas = c2.n0_2.Canvas(bitmap)
                                cache.b = canvas
                            }
                            // The draw scope is created once and stored in the cache, so its
                            // drawing parameters must be put back after use.
                            var drawScope = cache.c
                            if (drawScope == null) {
                                drawScope = e2.c_2()
                                cache.c = drawScope
                            }
                            val drawSize = s3.z_2.toSize_ozmzZPI(pathBoundsSize)
                            val layoutDirection = p1.getLayoutDirection()
                            // The scope's current density, direction, canvas and size are saved
                            // here, so the restore below leaves the shared scope as it was found.
                            val previousParams = drawScope.getDrawParams()
                            val previousDensity = previousParams.component1()
                            val previousLayoutDirection = previousParams.component2()
                            val previousCanvas = previousParams.component3()
                            val previousSize = previousParams.component4_NH_jbRc()
                            val params = drawScope.getDrawParams()
                            params.setDensity(p1)
                            params.setLayoutDirection(layoutDirection)
                            params.setCanvas(canvas)
                            params.setSize_uvyYCjk(drawSize)
                            canvas.save()
                            val black = c2.t0_2.b.getBlack_0d7_KjU()
                            val blendModes = c2.c0_2.a
                            // The reused bitmap may still hold an earlier frame, so the whole area
                            // is cleared before drawing.
                            e2.k_2.`drawRect_n_J9OG0$default`(
                                drawScope, black, 0L, drawSize, 0.0f, null, null, blendModes.getClear_0nO6VwU(), 58, null
                            )
                            // Translating by minus the bounds origin moves the path's top-left
                            // corner to the bitmap's origin. The finally block below undoes this
                            // even if drawing throws.
                            val translateX = -bounds.getLeft()
                            val translateY = -bounds.getTop()
                            ((drawScope.getDrawContext() as e2.b_2).getTransform() as e2.d_2).translate(translateX, translateY)
                            try {
                                val outlinePath = outline.getPath()
                                val stroke = e2.q_2(doubledStroke, 0.0f, 0, 0, null, 30, null)
                                e2.k_2.`drawPath_GBMwjPU$default`(drawScope, outlinePath, brush, 0.0f, stroke, null, 0, 52, null)
                                // Scaling each axis by (size + 1) / size about the centre makes
                                // the cleared region slightly larger. For a width of 51 that
                                // factor is 52/51, about 1.02, so no thin edge is left uncleared.
                                val scaleX = (Float.fromBits((drawScope.getSize_NH_jbRc() shr 32).toInt()) + 1f) /
                                        Float.fromBits((drawScope.getSize_NH_jbRc() shr 32).toInt())
                                val scaleY = (Float.fromBits((drawScope.getSize_NH_jbRc() and 0xFFFFFFFFL).toInt()) + 1f) /
                                        Float.fromBits((drawScope.getSize_NH_jbRc() and 0xFFFFFFFFL).toInt())
                                val center = drawScope.getCenter_F1C5BW0()
                                val drawContext = drawScope.getDrawContext() as e2.b_2
                                val previousContextSize = drawContext.getSize_NH_jbRc()
                                drawContext.getCanvas().save()
                                try {
                                    (drawContext.getTransform() as e2.d_2).scale_0AR0LA0(scaleX, scaleY, center)
                                    val clear = blendModes.getClear_0nO6VwU()
                                    // Clear the area outside the outline so only the border remains.
                                    e2.k_2.`drawPath_GBMwjPU$default`(drawScope, path, brush, 0.0f, null, null, clear, 28, null)
                                } finally {
                                    drawContext.getCanvas().restore()
                                    drawContext.setSize_uvyYCjk(previousContextSize)
                                }
                            } finally {
                                ((drawScope.getDrawContext() as e2.b_2).getTransform() as e2.d_2).translate(-translateX, -translateY)
                            }
                            canvas.restore()
                            // The saved parameters are put back only after drawing into the mask
                            // has finished.
                            val restoredParams = drawScope.getDrawParams()
                            restoredParams.setDensity(previousDensity)
                            restoredParams.setLayoutDirection(previousLayoutDirection)
                            restoredParams.setCanvas(previousCanvas)
                            restoredParams.setSize_uvyYCjk(previousSize)
                            val imageBitmap = bitmap as c2.n_2
                            // The finished bitmap is stored in cacheRef and passed with the
                            // bounds, size and filter to the content-draw callback, which returns
                            // straight out of invoke.
                            imageBitmap.prepareToDraw()
                            cacheRef.element = imageBitmap
                            return p1.onDrawWithContent(c0.f0_2(bounds, cacheRef, pathBoundsSize, colorFilter))
                        }
                        // When borderStroke is true, the outline and brush are handed to a
                        // completion handler instead of using the mask.
                        p1.onDrawWithContent(CompletionHandler(18, outline, brush))
                    } else if (outline is c2.w1_2) {
                        val brush = target.M
                        // A rounded rectangle with simple corners is drawn directly using the
                        // top-left radius, the stroke, the offset and the size.
                        if (b2.o_2.isSimple(outline.getRoundRect())) {
                            val cornerRadius = outline.getRoundRect().getTopLeftCornerRadius_kKHJgLs()
                            val stroke = e2.q_2(floatValue, 0.0f, 0, 0, null, 30, null)
                            p1.onDrawWithContent(
                                c0.e0_2(borderStroke, brush, cornerRadius, f2, floatValue, offset, size, stroke)
                            )
                        } else {
                            // Non-simple rounded rectangles build their border path from the
                            // cached holder's path, which is created on first use like the mask
                            // holder.
                            if (target.K == null) {
                                target.K = c0.b0_2(null, null, null, null, 15, null)
                            }
                            val path =
                                c0.d0_2.`_access$createRoundRectPath`(
                                    target.K!!.obtainPath(),
                                    outline.getRoundRect(),
                                    floatValue,
                                    borderStroke
                                )
                            p1.onDrawWithContent(CompletionHandler(17, path, brush))
                        }
                    } else if (outline is c2.v1_2) {
                        // Rectangular outlines use the rectangle-border helper with the same
                        // offset, size, stroke and borderStroke values.
                        c0.d0_2.`_access$drawRectBorder_NsqcLGU`(
                            p1,
                            target.M,
                            offset,
                            size,
                            borderStroke,
                            floatValue
                        )
                    } else {
                        // throwUnsupported is called for other outline types; null is the value
                        // only if that call returns.
                        DispatchAdapter.throwUnsupported()
                        null
                    }
                    obj
                } else {
                    // When the border is skipped, only the content is drawn.
                    c0.d0_2.`_access$drawContentWithoutBorder`(p1)
                }

                return drawResult
            }
            15 ->
            {
                target as c0.m3_2
                p1 as Float

                // Branch 15: e holds the fractional leftover from earlier calls and is added to
                // the new delta. Example: value 10, delta 2.7, e 0.2 and max 20 give a target of
                // 12.9.
                val targetProgress = target.value + p1 + target.e
                val dst_newProgress = targetProgress.coerceIn(0.0f, target.maxValue.toFloat())
                // consumeAll is false only when clamping to the range 0 to maxValue changed the
                // target. With max 12, the target 12.9 clamps to 12.
                val consumeAll = targetProgress == dst_newProgress

                val proposedDelta = dst_newProgress - target.value
                val roundedDelta = Math.round(proposedDelta)

                target.a.setIntValue(target.value + roundedDelta)
                // Only whole steps are applied; the remainder is kept for the next call. In the
                // first example, 2.9 rounds to 3, the value becomes 13 and e becomes -0.1.
                target.e = proposedDelta - roundedDelta

                // An unclamped call reports the whole input delta as used (2.7). A clamped call
                // reports only the distance actually moved (2.0 with max 12).
                return if (consumeAll) p1 else proposedDelta
            }
            16 -> {
                target as v50.c_2
                p1 as List<*>
                // Branch 16: the list argument is only cast, and target itself is returned.
                return target
            }
            17 -> {
                target as BiltApplication
                p1 as a70.c_2
                // Branch 17: the application is registered as the Android context before any
                // modules load. The modules then load in three calls, in the order shown.
                w60.b_2.androidContext(p1, target)
                p1.modules(
                    analyticsComponentModule,
                    q70.b_2.`module$default`(false, SetupLambda(10), 1, null)
                )
                p1.modules(accessoriesComponentModule)
                p1.modules(
                    apiModule,
                    appModule,
                    commonModule,
                    databaseModule,
                    dataModule,
                    productDataModule,
                    domainModule,
                    analyticsModule,
                    procedureDataModule,
                )
                return Unit
            }
            18 -> {
                // Branches 18 to 28 only cast their inputs and forward to a static helper on the
                // named class, returning its result unchanged.
                return AddProductToRoamingUseCaseImpl.invoke(
                    target as AddProductToRoamingUseCaseImpl,
                    p1 as Product
                )
            }
            19 -> {
                return GetRegistrationsUseCaseImpl.invoke(
                    target as GetRegistrationsUseCaseImpl,
                    p1 as i10.t_2
                )
            }
            20 -> {
                return RemoveLocalProductUseCaseImpl.invoke(
                    target as RemoveLocalProductUseCaseImpl,
                    p1 as RequestResult
                )
            }
            21 -> {
                return UpdateAccessKeysUseCaseImpl.invoke(
                    target as UpdateAccessKeysUseCaseImpl,
                    p1 as String
                )
            }
            22 -> {
                // Unlike its neighbours, branch 22 takes a Product as target, not the use-case
                // instance.
                return UpdateProductAfterDownloadUseCaseImpl.invoke(
                    target as Product,
                    p1 as RequestResult
                )
            }
            23 -> {
                return InstructionPresenter.handleProducts(
                    target as InstructionPresenter,
                    p1 as Product
                )
            }
            24 -> {
                return PdfWebViewFragment.closeButton(
                    target as PdfWebViewFragment,
                    p1 as f.e0_2
                )
            }
            25 -> {
                return NPSFragment.onBackPressed(
                    target as NPSFragment,
                    p1 as f.e0_2
                )
            }
            26 -> {
                return ThanksRatingFragment.back(
                    target as ThanksRatingFragment,
                    p1 as Unit
                )
            }
            27 -> {
                return SearchByBrandRepositoryImpl.itemSelected(
                    target as SearchByBrandRepositoryImpl,
                    p1 as List<Nothing>
                )
            }
            28 -> {
                return WebViewFragment.getRecyclerView(
                    target as WebViewFragment,
                    p1 as f.e0_2
                )
            }
            else -> {
                // Any kind not listed above, negative ones included, treats target as the logger
                // and passes it to the callback's onResponse.
                target as ResponseLogger
                p1 as ResponseCallback
                p1.onResponse(target)
                return Unit
            }
        }
    }
}
