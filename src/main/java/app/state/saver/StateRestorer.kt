/*
 * Rebuilds Compose text objects from saved positional lists and also runs a handful of mapping,
 * filtering and setup callbacks, with the kind fixed at construction choosing one branch for every
 * call. Text branches cast the input to a List, read fixed indices, and hand nested values to
 * restoreValue, which calls the restore of the saver it is given. A saved false stands for an
 * unspecified TextUnit or Offset, and restoreValue turns null, or false for savers other than
 * v0_2, into null. Kind 19 creates a second instance with kind 21 for its nested mapping. Any kind
 * outside 0 to 28 formats a map entry.
 */
package app.state.saver

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.runtime.saveable.Saver
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.EmojiSupportMatch
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.PlatformParagraphStyle
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.UrlAnnotation
import androidx.compose.ui.text.VerbatimTtsAnnotation
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.intl.LocaleList
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.Hyphens
import androidx.compose.ui.text.style.LineBreak
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.text.style.TextGeometricTransform
import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.text.style.TextMotion
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import app.accessory.Accessory
import app.account.UserMappers
import app.dto.SignUpDTO
import app.dto.VerificationEmail
import app.error.ErrorHandlers
import app.result.RequestResultMappers
import app.sharing.SocialSharingMappers
import app.util.ValueUtils
import com.galvelio.database.dao.social_sharing.SocialSharingDBO
import com.galvelio.database.utils.DBOResult
import app.state.saver.a1_2
import app.state.saver.o_2
import app.state.saver.v0_2
import app.state.saver.w0_2
import app.state.saver.x0_2
import g1.oc_2
import g60.p_2
import g60.q_2
import g60.s_2
import kotlinx.serialization.json.JsonBuilder
import java.util.Arrays

/**
 * Function object whose behaviour is selected by [kind]: text state restorers,
 * result mappers and small callbacks.
 */
class StateRestorer(val kind: Int) : (Any?) -> Any? {
    /**
     * Each branch casts the input to what it expects, so a wrong type throws ClassCastException
     * and a null read through a !! throws NullPointerException instead of yielding null.
     */
    override fun invoke(input: Any?): Any? {
        when (kind) {
            0 -> {
                // false marks an unspecified value
                if (input == false) {
                    // The false check has to run before the List cast, or an unspecified unit
                    // would fail that cast.
                    return TextUnit.Unspecified
                }
                val list = input as List<*>
                // The packed value and its unit type rebuild the unit, so a list of 16f and
                // TextUnitType.Sp gives 16.sp.
                val packedValue = (list[0] as Float?)!!
                val type = (list[1] as TextUnitType?)!!
                return TextUnit(packedValue, type)
            }

            1 -> {
                val list = input as List<*>
                val url = (list[0] as String?)!!
                // The styles may come back null when the saved slot holds null or false, which
                // leaves the link without styles.
                val textLinkStyles = restoreValue<TextLinkStyles>(list[1], w0_2.j)
                return LinkAnnotation.Url(url, textLinkStyles)
            }

            2 -> {
                // false marks an unspecified value
                if (input == false) {
                    return Offset.Unspecified
                }
                val list = input as List<*>
                // Despite the names, index 0 becomes the x coordinate and index 1 the y
                // coordinate, so a list of 3f and 4f gives Offset(3f, 4f).
                val width = (list[0] as Float?)!!
                val height = (list[1] as Float?)!!
                return Offset(width, height)
            }

            3 -> {
                val list = input as List<*>
                val restoredList = ArrayList<Locale>(list.size)
                // Every element must restore to a non-null Locale or the !! throws; an empty list
                // gives an empty LocaleList.
                for (index in 0 until list.size) {
                    val restored = restoreValue<Locale>(list[index], w0_2.getSaver(Locale.Companion))!!
                    restoredList.add(restored)
                }
                return LocaleList(restoredList)
            }

            4 -> {
                val list = input as List<*>
                val restoredList = ArrayList<AnnotatedString.Range<*>>(list.size)
                for (index in 0 until list.size) {
                    // The ranges are returned as a plain list, one restored range per saved
                    // element, and a null result throws through the !!.
                    val restored = restoreValue<AnnotatedString.Range<*>>(list[index], w0_2.c)!!
                    restoredList.add(restored)
                }
                return restoredList
            }

            5 -> {
                // The input string is taken as a language tag.
                return Locale(input as String)
            }

            6 -> {
                val list = input as List<*>
                val alignment = (list[0] as LineHeightStyle.Alignment?)!!
                val trim = (list[1] as LineHeightStyle.Trim?)!!
                val mode = (list[2] as LineHeightStyle.Mode?)!!
                return LineHeightStyle(alignment, trim, mode)
            }

            7 -> {
                val list = input as List<*>
                // Slot 0 picks the payload type, slot 1 holds the payload, and slots 2 to 4 hold
                // start, end and tag, shared by every case.
                val annotationKind = (list[0] as o_2?)!!
                val rangeStart = (list[2] as Int?)!!
                val rangeEnd = (list[3] as Int?)!!
                val tag = (list[4] as String?)!!
                // The ordinal of the saved value picks which saver restores slot 1, so for ordinal
                // 1 the payload goes through w0_2.i and the result is a span-style range.
                return when (annotationKind.ordinal) {
                    0 -> AnnotatedString.Range(
                        restoreValue<ParagraphStyle>(list[1], w0_2.h)!!,
                        rangeStart,
                        rangeEnd,
                        tag
                    )

                    1 -> AnnotatedString.Range(
                        restoreValue<SpanStyle>(list[1], w0_2.i)!!,
                        rangeStart,
                        rangeEnd,
                        tag
                    )

                    2 -> AnnotatedString.Range(
                        restoreValue<VerbatimTtsAnnotation>(list[1], w0_2.d)!!,
                        rangeStart,
                        rangeEnd,
                        tag
                    )

                    3 -> AnnotatedString.Range(
                        restoreValue<UrlAnnotation>(list[1], w0_2.e)!!,
                        rangeStart,
                        rangeEnd,
                        tag
                    )

                    4 -> AnnotatedString.Range(
                        restoreValue<LinkAnnotation.Url>(list[1], w0_2.f)!!,
                        rangeStart,
                        rangeEnd,
                        tag
                    )

                    5 -> AnnotatedString.Range(
                        restoreValue<LinkAnnotation.Clickable>(list[1], w0_2.g)!!,
                        rangeStart,
                        rangeEnd,
                        tag
                    )

                    // Here slot 1 is a bare string passed straight to a1_2 rather than through a
                    // saver.
                    6 -> AnnotatedString.Range(
                        a1_2((list[1] as String?)!!),
                        rangeStart,
                        rangeEnd,
                        tag
                    )

                    else -> throw NoWhenBranchMatchedException()
                }
            }

            8 -> {
                return VerbatimTtsAnnotation((input as String?)!!)
            }

            9 -> {
                return UrlAnnotation((input as String?)!!)
            }

            10 -> {
                val list = input as List<*>
                val text = (list[0] as String?)!!
                val textLinkStyles = restoreValue<TextLinkStyles>(list[1], w0_2.j)
                // Only the tag text and styles are saved, so the interaction listener is passed as
                // null.
                return LinkAnnotation.Clickable(text, textLinkStyles, null)
            }

            11 -> {
                val list = input as List<*>
                val textAlign = (list[0] as TextAlign?)!!
                val textDirection = (list[1] as TextDirection?)!!
                // Line height and line break are required, while text indent, platform style, line
                // height style and text motion may restore to null.
                val lineHeight = restoreValue<TextUnit>(list[2], w0_2.getSaver(TextUnit.Companion))!!
                val textIndent = restoreValue<TextIndent>(list[3], w0_2.getSaver(TextIndent.Companion))
                val platformStyle = restoreValue<PlatformParagraphStyle>(
                    list[4],
                    x0_2.getSaver(PlatformParagraphStyle.Companion)
                )
                val lineHeightStyle = restoreValue<LineHeightStyle>(list[5], w0_2.getSaver(LineHeightStyle.Companion))
                val lineBreak = restoreValue<LineBreak>(list[6], x0_2.getSaver(LineBreak.Companion))!!
                val hyphens = (list[7] as Hyphens?)!!
                val textMotion = restoreValue<TextMotion>(list[8], x0_2.getSaver(TextMotion.Companion))
                // The nine saved slots, 0 to 8, map in order to the nine constructor arguments.
                return ParagraphStyle(
                    textAlign,
                    textDirection,
                    lineHeight,
                    textIndent,
                    platformStyle,
                    lineHeightStyle,
                    lineBreak,
                    hyphens,
                    textMotion
                )
            }

            12 -> {
                val list = input as List<*>
                // Color, font size, letter spacing and background are required and must restore
                // non-null; the other restored fields may be null.
                val color = restoreValue<Color>(list[0], w0_2.getSaver(Color.Companion))!!
                val fontSize = restoreValue<TextUnit>(list[1], w0_2.getSaver(TextUnit.Companion))!!
                val fontWeight = restoreValue<FontWeight>(list[2], w0_2.getSaver(FontWeight.Companion))
                // These are stored as plain values and used as they are, without a saver.
                val fontStyle = list[3] as FontStyle?
                val fontSynthesis = list[4] as FontSynthesis?
                val fontFeatureSettings = list[6] as String?
                val letterSpacing = restoreValue<TextUnit>(list[7], w0_2.getSaver(TextUnit.Companion))!!
                val baselineShift = restoreValue<BaselineShift>(list[8], w0_2.getSaver(BaselineShift.Companion))
                val textGeometricTransform = restoreValue<TextGeometricTransform>(
                    list[9],
                    w0_2.getSaver(TextGeometricTransform.Companion)
                )
                val localeList = restoreValue<LocaleList>(list[10], w0_2.getSaver(LocaleList.Companion))
                val background = restoreValue<Color>(list[11], w0_2.getSaver(Color.Companion))!!
                val textDecoration = restoreValue<TextDecoration>(list[12], w0_2.getSaver(TextDecoration.Companion))
                val shadow = restoreValue<Shadow>(list[13], w0_2.getSaver(Shadow.Companion))
                return SpanStyle(
                    color = color,
                    fontSize = fontSize,
                    fontWeight = fontWeight,
                    fontStyle = fontStyle,
                    fontSynthesis = fontSynthesis,
                    fontFeatureSettings = fontFeatureSettings,
                    letterSpacing = letterSpacing,
                    baselineShift = baselineShift,
                    textGeometricTransform = textGeometricTransform,
                    localeList = localeList,
                    background = background,
                    textDecoration = textDecoration,
                    shadow = shadow
                )
            }

            13 -> {
                val list = input as List<*>
                val includeFontPadding = (list[0] as Boolean?)!!
                val emojiSupportMatch = (list[1] as EmojiSupportMatch?)!!
                // The saved order puts the padding flag first, so the two values are passed to the
                // constructor in the reverse order.
                return PlatformParagraphStyle(emojiSupportMatch, includeFontPadding)
            }

            14 -> {
                // The saved Int is used as the packed line-break value.
                return LineBreak(input as Int)
            }

            15 -> {
                val list = input as List<*>
                val linearity = (list[0] as TextMotion.Linearity?)!!
                val isSpecified = (list[1] as Boolean?)!!
                // The linearity and the specified flag are read in the order they were saved.
                return TextMotion(linearity, isSpecified)
            }

            16 -> {
                // The cast throws on any other input type; a matching input always yields false.
                input as oc_2
                return false
            }

            17 -> {
                // The signup payload goes through UserMappers to build its result.
                return UserMappers.toSignUpResult(input as SignUpDTO)
            }

            18 -> {
                // The verification email payload goes through UserMappers to build its result.
                return UserMappers.toVerificationEmailResult(input as VerificationEmail)
            }

            19 -> {
                // A new instance with kind 21, whose branch maps SocialSharingDBO through
                // SocialSharingMappers, is passed as the second argument.
                return RequestResultMappers.toRequestResult(input as DBOResult<*>, StateRestorer(21))
            }

            20 -> {
                // A SocialSharingDBO input is mapped through SocialSharingMappers.
                return SocialSharingMappers.toSocialSharing(input as SocialSharingDBO)
            }

            21 -> {
                return SocialSharingMappers.toSocialSharing(input as SocialSharingDBO)
            }

            22 -> {
                val entry = input as s_2
                // The entry's canonical path is passed with q_2.x to p_2, and that call's result
                // is returned.
                return p_2.`_access$keepPath`(q_2.x, entry.canonicalPath)
            }

            23 -> {
                // Any s_2 input yields true, and any other type fails the cast.
                input as s_2
                return true
            }

            24 -> {
                val builder = input as JsonBuilder
                // Unknown JSON keys are skipped, invalid values for non-null or enum properties
                // fall back to defaults, and default values are written out.
                builder.ignoreUnknownKeys = true
                builder.coerceInputValues = true
                builder.encodeDefaults = true
                // Names from JsonNames are accepted, lenient parsing allows unquoted strings, and
                // output is indented.
                builder.useAlternativeNames = true
                builder.isLenient = true
                builder.prettyPrint = true
                // The builder is changed in place, so only Unit is returned.
                return Unit
            }

            25 -> {
                // Spanning maxLineSpan makes the item fill its whole line, so in a three-column
                // grid it gets a span of 3.
                return GridItemSpan((input as LazyGridItemSpanScope).maxLineSpan)
            }

            26 -> {
                // Each accessory is reduced to its integration id.
                return (input as Accessory).accessoryIntegrationId
            }

            27 -> {
                // Like kind 25, the item spans the full line width.
                return GridItemSpan((input as LazyGridItemSpanScope).maxLineSpan)
            }

            28 -> {
                // The cast accepts null and any Throwable, and a non-Throwable input throws.
                input as Throwable?
                ErrorHandlers.state
                // Unit is returned whatever the input, once the cast has passed.
                return Unit
            }

            else -> {
                // Kinds 29 and up, and negative kinds, land here and expect a map entry with a
                // String or null key.
                val entry = input as Map.Entry<*, *>
                val key = entry.key as String?
                var value = entry.value
                if (value is Array<*>) {
                    // Arrays are turned into their contents, so an array of 1 and 2 prints as "[1,
                    // 2]" rather than as an identity string.
                    value = Arrays.toString(value)
                }
                // The key and the separator go through ValueUtils.hashWithString, and the value is
                // appended to its result.
                return ValueUtils.hashWithString(key, " : ").append(value).toString()
            }

        }
    }

    // A saved false stands for null unless the saver keeps non-null value classes.
    @Suppress("UNCHECKED_CAST")
    private fun <T> restoreValue(saved: Any?, saver: Saver<*, *>): T? =
        if (saved == false && saver !is v0_2 || saved == null) {
            // A saved null always gives null, and a saved false gives null only when the saver is
            // not a v0_2, so the saver's restore never sees null.
            null
        } else {
            (saver as Saver<*, Any>).restore(saved) as T
        }
}
