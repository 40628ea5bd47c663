/*
 * Drives a terms-of-use screen. A tokenid from the launching intent asks the view model to load
 * terms. The first entry of the observed list is kept in fileStore, and its local PDF is shown.
 * Agree hands that entry back to the view model, and a later emission of it marked accepted ends
 * the screen with RESULT_OK. The progress bar follows the view model state and the PDF rendering
 * callbacks.
 */
package com.galvelio.mobile.features.termsofuse

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.galvelio.mobile.R
import com.github.barteksc.pdfviewer.PDFView
import com.github.barteksc.pdfviewer.util.FitPolicy
import org.koin.androidx.viewmodel.ext.android.viewModel
import termsofuse.TermsOfUseEntity
import app.ui.termsofuse.TermsOfUseViewModel
import java.io.File

/**
 * Shows the first terms-of-use PDF. Agree accepts them on the server and finishes with RESULT_OK once
 * they come back accepted (with none shown, at once); close finishes with the default RESULT_CANCELED.
 */
class TermsOfUseActivity : AppCompatActivity() {
    private val viewModel: TermsOfUseViewModel by viewModel()

    private lateinit var agreeButton: Button
    private lateinit var counterView: TextView
    private lateinit var termsOfUseHeader: TextView
    private lateinit var ivClose: ImageView
    private lateinit var progressBar: ProgressBar
    private lateinit var pdfView: PDFView
    /**
     * Entry currently shown. It stays null until the first list emission arrives, which lets the
     * list observer tell a first load apart from a later acceptance reply.
     */
    private var fileStore: TermsOfUseEntity? = null
    private lateinit var termsOfUseContainer: ConstraintLayout


    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        setContentView(R.layout.fragment_ters_of_use)
        super.onCreate(savedInstanceState)
        initView()

        // Pads the container so its content stays clear of the system bars
        ViewCompat.setOnApplyWindowInsetsListener(termsOfUseContainer) { view, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
    }

    private fun initView() {
        termsOfUseContainer = findViewById(R.id.termsOfUseContainer)
        pdfView = findViewById(R.id.pdfView) as PDFView
        agreeButton = findViewById(R.id.agreeButton)
        progressBar = findViewById(R.id.progressBar)
        termsOfUseHeader = findViewById(R.id.termsOfUseHeader)
        counterView = findViewById(R.id.counter)
        ivClose = findViewById(R.id.ivClose)
        viewModel.termsOfUseList.observe(this) { termsOfUse ->
            (termsOfUse as? List<*>)?.firstOrNull()?.let { it as TermsOfUseEntity }?.let {
                // Finishing requires an entry already shown. If the very first emission is already
                // accepted (fileStore null, isAccepted true), it is still stored and its PDF is
                // loaded.
                if (it.isAccepted && fileStore != null) return@let agreed()
                fileStore = it
                loadPdf(it)
            }
        }
        // A null state is read as loading and shows the spinner, and any non-null state hides it.
        viewModel.termsOfUseState.observe(this) { state ->
            progressBar.visibility = if (state == null) View.VISIBLE else View.GONE
        }
        agreeButton.setOnClickListener {
            // With an entry shown, acceptance is delegated, and the screen waits for the accepted
            // entry to come back through the list observer.
            fileStore?.let(viewModel::acceptTermsOfUse) ?: agreed()
        }
        ivClose.setOnClickListener {
            finish()
        }
        // Loading starts only from a non-null tokenid extra, and without one this screen requests
        // nothing.
        if (intent.hasExtra("tokenid")) {
            intent.getStringExtra("tokenid")?.also {
                viewModel.loadTermsOfUseByTokenId(it)
            }
        }
    }

    private fun agreed() {
        setResult(RESULT_OK)
        finish()
    }

    fun loadPdf(entity: TermsOfUseEntity) {
        val file = File(entity.fileDir)
        // A missing file is skipped silently, leaving the progress bar as the view model state
        // last set it.
        if (file.exists()) {
            pdfView.fromFile(file)
                .pageFitPolicy(FitPolicy.WIDTH)
                .onRender { progressBar.visibility = View.GONE }
                .onError { progressBar.visibility = View.GONE }
                .load()
        }
    }

    companion object {
        private const val initialFlag = 0
    }

}
