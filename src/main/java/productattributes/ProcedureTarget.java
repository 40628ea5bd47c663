package productattributes;

/**
 * Marker type accepted by ProcedureIds.procedureId. It declares no members.
 */
public interface ProcedureTarget extends MetricsHolder {
}
