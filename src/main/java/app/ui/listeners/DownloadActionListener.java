/*
 * Callback contract for download actions: cancel, start button, start by id, open an assembly.
 */
package app.ui.listeners;

public interface DownloadActionListener {
   void onCancelDownload();

   void onStartButtonClicked();

   void onStartDownload(int id);

   void openAssembly(int id);
}
