/*
 * Callback contract for procedure screens: procedure, step, wrong-link and product clicks, with
 * nullable step ids.
 */
package app.ui.listeners;

public interface ProcedureListener {
    void onProcedureClick(int procedureId, Integer stepId);
    void onStepClick(String stepKey);
    void onWrongLinkClick(String link);
    void onProductClick(String productName, int productId, Integer stepId, boolean isInitial, String switchControl, boolean isShadowVisible);
}
