package productattributes;

/**
 * Marker type accepted by ProcedureIds.procedureId.
 */
public interface ProcedureTarget extends MetricsHolder {
	/** Instance form of ProcedureIds.procedureId; classes may override it. */
	default ProcedureTarget procedureId(int procedureId) {
		return ProcedureIds.procedureId(this, procedureId);
	}
}
