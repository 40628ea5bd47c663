package app.widget

import android.text.Editable
import android.text.TextWatcher
import com.galvelio.mobile.widget.SearchEditText

/** Fits the search field's text size again after each change of its text. */
class SearchTextWatcher(private val searchEditText: SearchEditText) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) = searchEditText.changeSize()
}
