/*
 * Binds one procedure card in a guide list, showing its title, people count, average duration,
 * step progress, tools and parts panes, and a download or start button. bindData drives
 * everything: it wires the get-assembly click for the product and starts an async snap-length
 * check that enables or disables the start button. It then fills the text views from the procedure
 * DTO and sets the two Compose panes from the tools and purchase list. Button clicks go out
 * through DownloadActionListener, and callers push download state back in through setStatus,
 * updateDownloadProgress and updateDownloadStatus. The holder keeps a CompositeDisposable that is
 * cleared on each bind, plus a cached snap file path that part image lookups reuse across binds.
 */
package com.galvelio.mobile.screen.guides

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.motion.widget.MotionLayout
import app.di2.ButtonAction
import com.galvelio.selteza.api.product.models.ProcedureDTO
import com.galvelio.database.dao.product.ProductDAO
import com.galvelio.database.dao.purchase_list.PurchaseListDBO
import com.galvelio.database.dao.tool.ToolDao
import com.galvelio.mobile.R
import com.galvelio.mobile.components.BILTStepCounter
import com.galvelio.mobile.components.DownloadButton
import com.galvelio.mobile.model.vo.ToolVO
import com.galvelio.mobile.utils.StringUtil
import com.galvelio.mobile.utils.StringUtilImpl
import com.galvelio.mobile.utils.configureMargins
import com.galvelio.mobile.utils.makeGone
import com.galvelio.mobile.utils.makeVisible
import com.google.android.material.appbar.AppBarLayout
import app.download3.DisclaimerFileSource
import app.util4.DeviceHelper
import app.util4.disposedBy
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import app.ui.listeners.DownloadActionListener
import app.ui.listeners.ItemClickListener
import listeners.ThrottledClickListener
import app.crashreport.BiltLoggers
import org.koin.core.component.inject
import app.mapper.ProductCacheApi
import app.analytics3.toLowerCaseWithCapitalLetter
import app.theme.BILTTheme
import app.ui.BaseGuideViewHolder

/**
 * productStateListener receives start, download, cancel and open requests keyed by
 * adapterPosition. The remaining lambdas are handed unchanged to the title view and the Compose
 * panes, and a null onTitleClickListener makes title clicks do nothing.
 */
internal class CardProcedureViewHolder(
    itemView: View,
    private val productStateListener: DownloadActionListener,
    private val morePartsClickListener: ItemClickListener<List<PurchaseListDBO>>,
    private val moreToolsClickListener: ItemClickListener<List<ToolVO>>,
    private val onPurchaseItemClick: () -> Unit,
    private val onToolClick: () -> Unit,
    private val onTitleClickListener: ((Int, String) -> Unit)? = null,
    private val onTooltipDismiss: () -> Unit
) : BaseGuideViewHolder<Card>(itemView) {

    /**
     * Both ComposeViews have their content replaced on every bind, so no pane state carries over
     * from a previous item.
     */
    private val toolsView: ComposeView = itemView.findViewById(R.id.instrCompTools)
    private val partsView: ComposeView = itemView.findViewById(R.id.instrCompParts)

    private val tvTitleCard: TextView = itemView.findViewById(R.id.tvTitleCard)
    private val peopleValue: TextView = itemView.findViewById(R.id.tvValuePeople)
    private val peopleDescription: TextView = itemView.findViewById(R.id.tvDescriptionPeople)
    private val avgTimeValue: TextView = itemView.findViewById(R.id.tvValueTime)
    private val timeUnit: TextView = itemView.findViewById(R.id.tvTimeUnit)
    private val biltStepCounter: BILTStepCounter = itemView.findViewById(R.id.biltStepCounter)
    /**
     * The start and cancel-progress clicks are wired once here because they need no product id,
     * while getAssembly is rewired per bind. Every button is throttled by BUTTON_DELAY so that a
     * double tap sends only one request.
     */
    private val downloadButton: DownloadButton = itemView.findViewById<DownloadButton>(R.id.downloadButton).apply {
        startAssembly.setOnClickListener(
            ThrottledClickListener(
                delay = BUTTON_DELAY,
                onClick = {
                    productStateListener.onStartButtonClicked()
                    onStartAssembly()
                }
            )
        )
        progress.setOnClickListener(
            ThrottledClickListener(
                delay = BUTTON_DELAY,
                onClick = { onStopDownloadClick() }
            )
        )
    }
    /**
     * Nullable because the inflated layout may lack it, so every progress write is null-safe.
     */
    private val motionLayout: MotionLayout? = itemView.findViewById(R.id.motionLayout)

    /**
     * Kept across binds and only overwritten with a non-empty product path, and getImagePath reads
     * this field rather than its local copy when building image paths.
     */
    private var snapFilePath = ""

    /**
     * Holds the single pending snap-length check, and checkSnapFileLength clears it before
     * subscribing again.
     */
    private val bag = CompositeDisposable()
    private val productRepository: ProductCacheApi by inject()
    private val toolDao: ToolDao by inject()
    private val fileManager: DisclaimerFileSource by inject()
    private val productDAO: ProductDAO by inject()
    private val stringUtil: StringUtil by inject()

    // Capitalizes each word of the title but leaves the {count} placeholder untouched
    private val moreWithCapitalLetter: String
        get() = itemView.context.getString(R.string.screen_product_info_more_tools_title)
            .split(' ').joinToString(" ") {
                // The placeholder word must keep its exact form, because strSubstitute later looks
                // up the key "count" in it.
                if (!it.contains("{count}")) it.toLowerCaseWithCapitalLetter() else it
            }

    init {
        // Starts the motion scene at its end state, where it stays until the app bar callback
        // drives it.
        motionLayout?.progress = 1f
        changeSizeItemView(itemView)
    }

    override fun bindData(item: Card?) {
        // A null item or a null cardProcedure leaves every view showing whatever the previous bind
        // set.
        item?.cardProcedure?.let { guideProcedure ->
            initOnGetAssemblyClickListener(item.productId)
            // The check is async, so the button state can change after the rest of this bind has
            // finished.
            checkSnapFileLength(item.productId)
            val procedure = guideProcedure.procedureDTO
            procedure.run {
                val context = itemView.context
                var procName = getProcedureName()
                // The raw name "Assembly" is swapped for the localized default procedure name, and
                // that swapped name is also what the title click reports.
                if (procName == "Assembly") {
                    procName = tvTitleCard.context.resources.getString(
                        R.string.screen_product_info_default_procedure_name
                    )
                }
                tvTitleCard.text = procName

                peopleValue.text = getPeopleRequired().toString()
                val people = context.run {
                    arrayOf(
                        getString(R.string.screen_product_info_one_person_label),
                        getString(R.string.screen_product_info_people_label)
                    )
                }
                // Only exactly 1 takes the singular label, so 0 people gets the plural one.
                peopleDescription.text = if (getPeopleRequired() == 1) {
                    people[0]
                } else {
                    people[1]
                }
                // An empty duration or "00:00" shows the unknown-duration label and hides the
                // unit, while anything else is parsed by updateTextFormat.
                if (getAvgTime().isEmpty() || FULL_ZERO_TIME == getAvgTime()) {
                    avgTimeValue.text = context.getString(R.string.screen_product_info_unknown_duration_label)
                    timeUnit.makeGone()
                } else {
                    updateTextFormat(getAvgTime())
                }
                // The stored index is shifted by one, so index 2 shows as step 3 and only a stored
                // -1 reaches the 0 branch of initStepCounter.
                initStepCounter(
                    selectedStepIndex = selectedStepIndex.plus(1),
                    totalSteps = getStepsCount(),
                    context = context
                )
                initToolData(productId = item.productId, procedureDTO = procedure)
                initPartData(productId = item.productId, purchaseList = guideProcedure.purchaseList)
                tvTitleCard.setOnClickListener(
                    ThrottledClickListener(
                        delay = BUTTON_DELAY,
                        onClick = { onTitleClickListener?.invoke(adapterPosition, procName) }
                    )
                )
                // resourceInteractor comes from the base holder, so on tablets the card margins
                // are left as inflated.
                if (resourceInteractor.isTablet().not()) {
                    configMargins(item.productId)
                }

            }
        }
    }

    /**
     * With 0 the counter shows the total step count and clears its progress. Otherwise it shows
     * the current step, for example 3 of 10 shows "3" with the plural label and progress 3 out of
     * a maximum of 10.
     */
    private fun initStepCounter(selectedStepIndex: Int, totalSteps: Int, context: Context) {
        val descriptions = arrayOf(
            context.getString(R.string.screen_product_info_one_step_text),
            context.getString(R.string.screen_product_info_steps_text)
        )
        when (selectedStepIndex) {
            0 -> {
                biltStepCounter.setStepValue(totalSteps.toString())
                biltStepCounter.cleanProgress()
                biltStepCounter.setDescription(if (totalSteps == 1) descriptions[0] else descriptions[1])
            }

            else -> {
                biltStepCounter.setStepValue(selectedStepIndex.toString())
                biltStepCounter.setDescription(if (selectedStepIndex == 1) descriptions[0] else descriptions[1])
                biltStepCounter.setMaxProgress(totalSteps)
                biltStepCounter.setProgressStep(selectedStepIndex)
            }
        }
    }

    /**
     * Runs a DAO query on the calling thread, and a missing product leaves the margins untouched.
     */
    private fun configMargins(productId: Int) {
        val product = productDAO.queryProductById(productId)
        val cardProcedure = itemView.findViewById<CardView>(R.id.cardProcedure)
        product?.run {
            // Any of unsupported, deactivated or unlisted switches the bottom margin from 18 to
            // 38, and the other three sides stay the same.
            if (isUnsupported.not() && isDeactivated.not() && isUnlisted.not()) {
                cardProcedure.configureMargins(10, 12, 10, 18)
            } else {
                cardProcedure.configureMargins(10, 12, 10, 38)
            }
        }
    }

    private fun disableStartButton() {
        downloadButton.disableButtons()
    }

    private fun enableStartButton() {
        downloadButton.enableButtons()
    }

    /**
     * More than NUMBER_OF_ITEMS tools gives the "more" text with the overflow count, so 7 tools
     * gives a count of 3. No tools gives "", and 1 to 4 tools give the view-info label.
     */
    private fun getEndText(list: List<ToolViewState>): String {
        return if (list.size > NUMBER_OF_ITEMS) {
            val numberMore = list.size.minus(NUMBER_OF_ITEMS)
            StringUtilImpl.strSubstitute(
                moreWithCapitalLetter,
                "count",
                DeviceHelper.getFormatNumberString(numberMore.toString())
            )
        } else if (list.isEmpty()) {
            ""
        } else {
            itemView.resources.getString(R.string.screen_product_info_view_info_button)
        }
    }

    /**
     * A null purchase gives "". Otherwise it refreshes the cached snap path, then picks a
     * downloaded-file path, a no-download path for products in my stuff, or the raw imageFileName.
     */
    private fun getImagePath(productId: Int, purchase: PurchaseListDBO?): String {
        purchase?.let {
            val product = productDAO.queryProductById(productId)
            var snapFilePath = product?.snapFilePath ?: ""
            if (product != null && snapFilePath.isNotEmpty() && this.snapFilePath != product.snapFilePath) {
                this.snapFilePath = snapFilePath
            }

            return when {
                productRepository.isVDSFileDownloaded(productId) -> {
                    fileManager.getPartImagePathWithVds(
                        productId = productId,
                        emc = this.snapFilePath,
                        mainImagePart = extractImageFileName(purchase.imageFileName),
                        backupImagePart = purchase.purchaseNum
                    )
                }

                // Reached only when the first branch failed, and the repository is asked again
                // using product.productId.
                product?.isInMyStuff(productRepository.isVDSFileDownloaded(product.productId)) == true -> {
                    fileManager.getPartImagePathNoVds(
                        productId = productId,
                        emc = this.snapFilePath,
                        mainImagePart = extractImageFileName(purchase.imageFileName),
                        backupImagePart = purchase.purchaseNum
                    )
                }

                else -> {
                    purchase.imageFileName ?: ""
                }
            }
        }
        return ""
    }

    /**
     * Keeps the text after the last '/', so "a/b/c.png" gives "c.png". A string with no slash
     * comes back whole, because lastIndexOf returns -1 and the +1 makes the start index 0.
     */
    private fun extractImageFileName(partImagePackUrl: String?): String? {
        return partImagePackUrl?.substring(partImagePackUrl.lastIndexOf("/") + 1)
    }

    private fun getPartQuantityText(purchase: PurchaseListDBO): String {
        // Fills the quantity into the localized part-quantity template through the injected
        // StringUtil.
        val quantityPartString = stringUtil.strSubstituteCount(
            resourceInteractor.getString(R.string.screen_product_info_part_quantury),
            purchase.quantity
        )
        return quantityPartString
    }

    /**
     * A badge appears only when sizes is non-empty and the count is above 1, so sizes "8, 10" with
     * count 2 gives the count label filled with "2". Any other case gives "".
     */
    private fun getToolBottomBadgeText(sizes: String, toolCount: Int): String {
        var toolBottomBadgeText = ""
        if (sizes.isNotEmpty()) {
            toolBottomBadgeText = if (toolCount > 1) {
                StringUtilImpl.strSubstitute(
                    itemView.context.getString(
                        R.string.screen_product_info_tools_count_label
                    ),
                    "count",
                    DeviceHelper.getFormatNumberString(toolCount.toString())
                )
            } else {
                ""
            }
        }

        return toolBottomBadgeText
    }

    /**
     * Splits on commas and drops trailing empty pieces, and a list that is blank throughout gives
     * "". Each blank piece becomes the no-size label and each piece goes on its own line, so
     * "8,,10" gives "8", the no-size label and "10". The final trim removes only the outer
     * whitespace.
     */
    private fun getToolSizes(vo: ToolVO): String = buildString {
        vo.sizes?.split(",".toRegex())
            ?.dropLastWhile(String::isEmpty)
            ?.takeIf {
                it.any(String::isNotBlank)
            }
            ?.forEach { localSize ->
                localSize.takeIf { it.trim { char -> char <= ' ' }.isEmpty() }?.run {
                    append(resourceInteractor.getString(R.string.common_text_no_size))
                } ?: append(localSize)
                append("\n")
            }
    }.trim { it <= ' ' }

    private fun initOnGetAssemblyClickListener(productId: Int) {
        // Rewired on every bind because the click must carry the current product id.
        downloadButton.getAssembly.setOnClickListener(
            ThrottledClickListener(delay = BUTTON_DELAY,
                onClick = {
                    productStateListener.onStartButtonClicked()
                    onGetAssembly(productId)
                }
            )
        )
    }

    @Suppress("MagicNumber")
    private fun initPartData(productId: Int, purchaseList: List<PurchaseListDBO>) {
        // Uses the same threshold as getEndText, written as a literal, so 6 parts gives a count of
        // 2, 1 to 4 parts give the view-info label, and none gives "".
        val moreParts = if (purchaseList.size > 4) {
            val numberMore = purchaseList.size - NUMBER_OF_ITEMS
            StringUtilImpl.strSubstitute(
                moreWithCapitalLetter,
                "count",
                DeviceHelper.getFormatNumberString(numberMore.toString())
            )
        } else {
            purchaseList.takeIf { it.isNotEmpty() }?.let {
                itemView.resources.getString(R.string.screen_product_info_view_info_button)
            } ?: ""
        }

        partsView.setContent {
            BILTTheme {
                PartsPane(
                    modifier = Modifier.fillMaxSize(),
                    productName = moreParts,
                    state = PartsPaneState(purchaseList.map {
                        PartViewState(
                            imageUrl = getImagePath(productId, it),
                            partName = it.purchaseDesc ?: "",
                            quantityText = getPartQuantityText(it),
                            partNumber = it.purchaseNum ?: "",
                        )
                    }),
                    onViewAll = { morePartsClickListener.itemClicked(purchaseList) },
                    onItemClick = onPurchaseItemClick,
                    onTooltipAction = onTooltipDismiss,
                )
            }
        }
    }

    private fun initToolData(productId: Int, procedureDTO: ProcedureDTO) {
        // Unlike the parts pane, tools are built and mapped once per bind before setContent.
        val tools = initToolList(productId, procedureDTO)
        val mappedTools = tools.map { tool ->
            ToolViewState(
                isIncluded = tool.isIncluded,
                isOptional = tool.isOptional,
                imageUrl = fileManager.getToolUrl(tool.imageUrl.orEmpty(), productId),
                bottomBadgeText = getToolBottomBadgeText(tool.sizes.orEmpty(), tool.count),
                toolName = tool.name.orEmpty(),
                toolSizes = getToolSizes(tool),
            )
        }

        toolsView.setContent {
            BILTTheme {
                ToolsPane(
                    modifier = Modifier.fillMaxSize(),
                    subtitle = getEndText(mappedTools),
                    onBackClick = { moreToolsClickListener.itemClicked(tools) },
                    state = ToolsPaneState(mappedTools),
                    onItemClick = onToolClick,
                    onInfoClick = onTooltipDismiss,
                )
            }
        }
    }

    /**
     * Tools come from the DTO when it has any, and otherwise from the tool DAO by procedure id,
     * which gives an empty list when procedureId is null.
     */
    private fun initToolList(productId: Int, procedureDTO: ProcedureDTO): List<ToolVO> {
        val toolList = ArrayList<ToolVO>()
        if (procedureDTO.getTools().isEmpty()) {
            val procedureId = procedureDTO.procedureId?.toInt()
            val tools = procedureId?.let { toolDao.queryByProcedure(productId, it) }
            // On the database path a missing count defaults to 0, so getToolBottomBadgeText shows
            // no badge for that tool.
            tools?.forEach {
                toolList.add(
                    ToolVO(
                        it.name,
                        it.imageUrl,
                        it.toolAttributes?.sizes,
                        it.toolAttributes?.count ?: 0,
                        it.included,
                        it.optional,
                        productId
                    )
                )
            }
        } else {
            // A DTO tool with null attributes or null sizes is skipped entirely. For the others,
            // the count is the number of sizes and the sizes are joined with ", ".
            procedureDTO.getTools().forEach { tool ->
                tool.attributes?.getSizes()?.let { sizes ->
                    val dbSizesStr = TextUtils.join(", ", sizes)
                    toolList.add(
                        ToolVO(
                            tool.name,
                            tool.imageUrl,
                            dbSizesStr,
                            sizes.size,
                            tool.included,
                            tool.optional,
                            productId
                        )
                    )
                }
            }
        }

        return toolList
    }

    private fun checkSnapFileLength(productId: Int) {
        // Disposes any check still pending from a previous bind, so a recycled holder never
        // applies a stale product's result to its button.
        bag.clear()
        // If the product row is missing, the emitter never signals, so neither callback runs and
        // the button keeps its current state.
        Single.create<Int> { emitter ->
            productDAO.queryProductById(productId)?.let { product ->
                if (productRepository.isVDSFileDownloaded(productId)) {
                    // A downloaded file forces a positive value, so updateStartButton enables the
                    // button whatever the stored length is.
                    emitter.onSuccess(1)
                } else {
                    emitter.onSuccess(product.attribute?.snapFileLength ?: 0)
                }
            }
        }.run {
            // The DAO query runs on the io scheduler and the result is delivered on the main
            // thread, where it touches the button.
            subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        }.subscribe({
            updateStartButton(it)
        }) {
            BiltLoggers.biltLogger.e(it)
        }.disposedBy(bag)
    }

    private fun onStartAssembly() {
        productStateListener.openAssembly(adapterPosition)
    }

    /**
     * Opens the assembly when its file is already downloaded, and otherwise asks the listener to
     * start the download for this position.
     */
    fun onGetAssembly(productId: Int) {
        when {
            productRepository.isVDSFileDownloaded(productId) -> productStateListener.openAssembly(
                adapterPosition
            )

            else -> {
                productStateListener.onStartDownload(adapterPosition)
            }
        }
    }

    private fun onStopDownloadClick() {
        productStateListener.onCancelDownload()
    }

    /**
     * The input must be non-empty, since index 0 is read directly. When it starts with '0', every
     * '0' is removed, not only the first, so "05" gives "5" and "01" gives "1".
     */
    private fun replaceFirstZeroChar(clearValue: String): String {
        if (clearValue[0] == '0') {
            return clearValue.replace(ZERO_TIME, "")
        }
        return clearValue
    }

    private fun updateStartButton(snapFileLength: Int) {
        // A zero or negative length disables the start button.
        if (snapFileLength > 0) {
            enableStartButton()
        } else {
            disableStartButton()
        }
    }

    private fun updateTextFormat(avgTime: String) {
        // The indexes are one minute, minutes, one hour and hours, and the branches below pick
        // from them.
        val periodUnits = arrayOfNulls<String>(4)
        itemView.context.let { context ->
            periodUnits[0] = context.getString(R.string.screen_product_info_time_one_minute_text)
            periodUnits[1] = context.getString(R.string.screen_product_info_time_minutes_text)
            periodUnits[2] = context.getString(R.string.screen_product_info_time_one_hour_text)
            periodUnits[3] = context.getString(R.string.screen_product_info_time_hours_text)
        }

        // The text before the first colon becomes hoursOrMinutes and the text after the last colon
        // becomes oneMinutes. So "00:05" shows "5" with the minutes label, "02:00" shows "2" with
        // the hours label, and "01:30" shows "1:30" with the unit hidden.
        var hoursOrMinutes = avgTime.replaceFirst(":.+".toRegex(), "")
        var oneMinutes = avgTime.replaceFirst(".+:".toRegex(), "")
        if ((ZERO_ZERO_TIME == hoursOrMinutes || ZERO_TIME == hoursOrMinutes)) {
            if (oneMinutes.length == 2) {
                oneMinutes = replaceFirstZeroChar(oneMinutes)
            }
            avgTimeValue.text = oneMinutes
            // Singular only for exactly "1", which is why a leading zero is stripped first: "01"
            // would otherwise pick the plural label.
            timeUnit.text = if (ONE_TIME == oneMinutes) periodUnits[0] else periodUnits[1]
            timeUnit.makeVisible()
        } else if (ZERO_ZERO_TIME == oneMinutes || ZERO_TIME == oneMinutes) {
            // Stripping the leading zero turns "01" into "1", so it matches ONE_TIME and gets the
            // one-hour label.
            if (hoursOrMinutes.length == 2) {
                hoursOrMinutes = replaceFirstZeroChar(hoursOrMinutes)
            }
            avgTimeValue.text = hoursOrMinutes
            timeUnit.text = if (ONE_TIME == hoursOrMinutes) periodUnits[2] else periodUnits[3]
            timeUnit.makeVisible()
        } else {
            // Mixed hours and minutes show as a single "h:mm" value, and the unit view is hidden
            // because the text carries both parts.
            hoursOrMinutes = replaceFirstZeroChar(hoursOrMinutes)
            val formattedTime = "$hoursOrMinutes:$oneMinutes"
            avgTimeValue.text = formattedTime
            timeUnit.makeGone()
        }
    }

    fun setStatus(status: ButtonAction) {
        downloadButton.status = status
    }

    fun updateDownloadProgress(value: Long, total: Long) {
        downloadButton.updateProgress(value, total)
    }

    /**
     * Clears any partial progress first, then shows start when the file is downloaded and get
     * otherwise.
     */
    fun updateDownloadStatus(isVDSFileDownloaded: Boolean) {
        downloadButton.resetProgress()
        downloadButton.status = if (isVDSFileDownloaded) ButtonAction.START_ASSEMBLE else ButtonAction.GET_ASSEMBLE
    }

    /**
     * Maps the app bar collapse onto the motion scene, so offset 0 gives progress 0 and a range of
     * 300 with offset -150 gives 0.5. The Boolean argument is ignored.
     */
    fun getLayoutUpdateCallBack(): (AppBarLayout, Int, Boolean) -> Unit {
        return { appBarLayout, verticalOffset, _ ->
            motionLayout?.progress = -verticalOffset.toFloat() / appBarLayout.totalScrollRange
        }
    }

    companion object {
        /**
         * The time constants are compared as strings against the pieces that updateTextFormat
         * splits out of the average time.
         */
        private const val FULL_ZERO_TIME = "00:00"
        private const val ZERO_TIME = "0"
        private const val DELAY_DOUBLE_CLICK = 500
        private const val BUTTON_DELAY = DELAY_DOUBLE_CLICK
        /**
         * The number of items shown before the "more" text takes over, which applies to both the
         * tools and parts panes.
         */
        private const val NUMBER_OF_ITEMS = 4
        private const val ZERO_ZERO_TIME = "00"
        private const val ONE_TIME = "1"
    }
}
