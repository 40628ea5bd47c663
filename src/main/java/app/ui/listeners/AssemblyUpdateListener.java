/*
 * Callback contract with two int-id actions: continue the current assembly, or update a product.
 */
package app.ui.listeners;

public interface AssemblyUpdateListener {
   void continueCurrentAssembly(int id);

   void updateProduct(int id);
}
