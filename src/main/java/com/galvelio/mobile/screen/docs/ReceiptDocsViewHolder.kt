/*
 * Binds a receipt row with its name and a saved-on label built from its timestamp. Clicks are
 * reported with the receipt's time and product id.
 */
package com.galvelio.mobile.screen.docs

import C1.ItemClickListenerTwo

import android.view.View
import android.widget.TextView

import com.galvelio.database.receipt.ReceiptDBO
import com.galvelio.mobile.R
import com.galvelio.mobile.model.Services

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ReceiptDocsViewHolder(
    itemView: View,
    itemClickListenerItem: ItemClickListenerTwo,
) : DocsViewHolder<ReceiptDBO>(itemView) 
{
    private val nameReceipt = itemView.findViewById<TextView>(R.id.tv_receipt_docs_name_receipt)
    private val savedDateReceipt = itemView.findViewById<TextView>(R.id.tv_receipt_docs_saved_date_receipt)

    /**
     * Holds the last bound receipt. The click listener set in init reads it, so a click before any
     * bind does nothing.
     */
    private var receiptDBO: ReceiptDBO? = null

    init {
        itemView.setOnClickListener {
            receiptDBO?.let { receiptDBO ->
                itemClickListenerItem.itemClicked(receiptDBO.timeInMillis, receiptDBO.productId)
            }
        }
    }

    override fun bindData(data: Any?) {
        (data as? ReceiptDBO)?.let { receiptDBO ->
            this.receiptDBO = receiptDBO

            val context = itemView.context
            
            nameReceipt.text = receiptDBO.receiptName
            
            val date = Date(receiptDBO.timeInMillis)
            // Gives month-day-year with dashes in the default time zone; the US locale keeps the
            // digits fixed across device languages.
            val dateFormatted = SimpleDateFormat(MM_DD_YYYY, Locale.US).format(date)
            // The formatted date goes to strSubstitute with the key "date" and the localized label
            // template.
            val dateText = Services.stringUtil.strSubstitute(
                context.getString(R.string.receipts_receiptHistory_saveOn_label), "date",
                dateFormatted)
            
            savedDateReceipt.text = dateText
        }
    }

    companion object {
        private const val MM_DD_YYYY = "MM-dd-yyyy"
    }
}
