package app.account2

import android.net.Uri
import android.text.TextUtils
import app.crashreport.BiltLoggers
import app.util4.disposedBy
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.core.SingleOnSubscribe
import java.io.File

class ProductFileCopier(private val owner: GeolocationTracker,private val sourceDir: File,private val targetDir: File,private val mode: Int ) : SingleOnSubscribe<Boolean> {

    /***
     * Mode 0 moves the directory of each stored product from [sourceDir] to [targetDir] in the
     * background and points its snap file path at the new directory. Any other mode copies
     * [sourceDir] to [targetDir] and then deletes [sourceDir].
     */
    override fun subscribe(emitter: SingleEmitter<Boolean>) {
        when (mode) {
            0 -> {
                val allProducts = owner.productDao.getAll()
                for (product in allProducts) {
                    // The directory is listed again for every product; a null listing skips that
                    // product.
                    val files = sourceDir.list()
                    if (files != null) {
                        for (fileName in files) {
                            // Only entries named exactly by the product id are moved.
                            if (fileName == product.productId.toString()) {
                                BiltLoggers.getBiltLogger().d("copyFiles productId: $fileName")
                                val productDirectory = File(sourceDir, fileName)
                                val newProductDirectory = File(targetDir, fileName)

                                BiltLoggers.getBiltLogger().d("copyDirectory from: $productDirectory to: $newProductDirectory")
                                // modify the snap file path field.
                                if (!TextUtils.isEmpty(product.snapFilePath)) {
                                    val parentFolder = newProductDirectory.path
                                    val fileLeaf = product.snapFilePath?.let {
                                        Uri.parse(it).lastPathSegment
                                    }
                                    // Keeps only the last segment of the old snap path, e.g. a
                                    // path ending in 5/snap.jpg becomes targetDir/5/snap.jpg. The
                                    // row is updated before the background move finishes.
                                    val snapPath = "$parentFolder/$fileLeaf"
                                    // fileName equals the Int product id as text, so toInt
                                    // round-trips here.
                                    owner.productDao.update(fileName.toInt(), "snap_file_path", snapPath)
                                }
                                // move the product directory in the background.
                                Single.create(ProductFileCopier(owner, productDirectory, newProductDirectory, 1))
                                    .subscribeOn(Schedulers.newThread())
                                    .subscribe({}, BiltLoggers.getBiltLogger()::e)
                                    .disposedBy(owner.disposables)
                            }
                        }
                    }
                }
                // Success is reported at once, without waiting for the background moves.
                emitter.onSuccess(true)
            }
            else -> {
                owner.deviceHelper.copyDirectory(sourceDir, targetDir)
                // The source is deleted only when every entry is present in the target.
                val deleted = copiedCompletely(sourceDir, targetDir) &&
                    owner.deviceHelper.deleteDirectory(sourceDir)
                // Emits whether the deletion succeeded; an incomplete copy emits false.
                emitter.onSuccess(deleted)

            }
        }
    }

    private fun copiedCompletely(from: File, to: File): Boolean =
        from.walkTopDown().all { f ->
            val t = File(to, f.relativeTo(from).path)
            if (f.isDirectory) t.isDirectory else t.isFile && t.length() == f.length()
        }
}
