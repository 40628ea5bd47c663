/*
 * Wraps either a create or a delete of one AttributeDBO through AttributeDaoImpl as a no-argument
 * function. The int given to the constructor chooses which one invoke runs.
 */
package attributedao;

import com.galvelio.database.dao.attribute.AttributeDBO;
import com.galvelio.database.dao.attribute.AttributeDaoImpl;

import kotlin.jvm.functions.Function0;

public final class AttributeDaoInvoker implements Function0 {
	/**
	 * This value selects the body that invoke runs and is fixed at construction.
	 */
	public final int arity;
	public final AttributeDaoImpl attributeDao;
	public final AttributeDBO attributeDbo;

	public AttributeDaoInvoker(AttributeDaoImpl attributeDaoImpl, AttributeDBO attributeDBO, int i) {
		this.arity = i;
		this.attributeDao = attributeDaoImpl;
		this.attributeDbo = attributeDBO;
	}

	@Override // Function0
	public final Object invoke() {
		// 0 runs the create body, any other value the delete body
		switch (this.arity) {
			case 0:
				// The caller receives exactly what the DAO helper returns.
				return AttributeDaoImpl.runCreate(attributeDao, attributeDbo);
			default:
				return AttributeDaoImpl.runDelete(attributeDao, attributeDbo);
		}
	}
}
