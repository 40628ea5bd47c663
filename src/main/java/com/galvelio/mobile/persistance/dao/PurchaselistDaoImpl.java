/*
 * Handles Purchaselist rows that belong to a Product, using one lazily created instance. Queries
 * that take a Product compare the product_id column with that object. The id-based queries join to
 * the Product table and filter on product_actual_id. An SQLException is logged through
 * showException and yields the input object, null, or a null list.
 */
package com.galvelio.mobile.persistance.dao;

import com.galvelio.mobile.model.entities.Product;
import com.galvelio.mobile.model.entities.Purchaselist;
import com.galvelio.mobile.persistance.PurchaseListDao;
import com.galvelio.mobile.persistance.dao.base.GenericDao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;

import java.sql.SQLException;
import java.util.List;

public class PurchaselistDaoImpl extends GenericDao<Purchaselist, Integer> implements PurchaseListDao {

	private static PurchaselistDaoImpl instance;

	private PurchaselistDaoImpl() {
		super();
	}

	public static PurchaselistDaoImpl getInstance() {
		if (instance == null) {
			instance = new PurchaselistDaoImpl();
		}
		return instance;
	}

	@Override
	public Purchaselist create(Purchaselist purchaselist) {
		try {
			// The passed object is returned after the insert whether or not it succeeded.
			getPurchaselistDao().create(purchaselist);
		} catch (SQLException e) {
			showException(e);
		}
		return purchaselist;
	}

	@Override
	public void deleteByProduct(Product product) {
		try {
			DeleteBuilder<Purchaselist, Integer> deleteBuilder = getPurchaselistDao().deleteBuilder();
			// Deletes every purchase list row whose product_id column refers to this product.
			deleteBuilder.where().eq("product_id", product);
			deleteBuilder.delete();
		} catch (SQLException e) {
			showException(e);
		}
	}

	@Override
	public Purchaselist queryByPartNum(String desc, Product product) {
		Purchaselist purchaselist = null;
		try {
			// Matches on purchase_desc and product together, and returns the first row or null.
			purchaselist = getPurchaselistDao().queryBuilder()
					.where().eq("purchase_desc", desc)
					.and().eq("product_id", product)
					.queryForFirst();
		} catch (SQLException e) {
			showException(e);
		}
		return purchaselist;
	}

	@Override
	public List<Purchaselist> queryByProcedure(int product_id, int procedure_id) {

		List<Purchaselist> purchaselists = null;
		try {
			QueryBuilder<Product, Integer> productQueryBuilder = getProductDao().queryBuilder();
			productQueryBuilder.where().eq("product_actual_id", product_id);

			QueryBuilder<Purchaselist, Integer> queryBuilder = getPurchaselistDao().queryBuilder();
			// ORMLite's join links the Purchaselist table to Product through their foreign field.
			// The product side keeps rows with this product_actual_id, and the purchaselist side
			// keeps rows with this procedure_id.
			queryBuilder.join(productQueryBuilder);
			queryBuilder.where().eq("procedure_id", procedure_id);
			purchaselists = queryBuilder.query();
		} catch (SQLException e) {
			showException(e);
		}
		// Null, not an empty list, when the query threw.
		return purchaselists;
	}

	@Override
	public List<Purchaselist> queryByProduct(int product_id) {

		List<Purchaselist> purchaselists = null;
		try {
			QueryBuilder<Product, Integer> productQueryBuilder = getProductDao().queryBuilder();
			productQueryBuilder.where().eq("product_actual_id", product_id);

			QueryBuilder<Purchaselist, Integer> queryBuilder = getPurchaselistDao().queryBuilder();
			// Same join as queryByProcedure, without the procedure filter, so it returns every
			// purchase list row of that product.
			queryBuilder.join(productQueryBuilder);
			purchaselists = queryBuilder.query();
		} catch (SQLException e) {
			showException(e);
		}
		return purchaselists;
	}
}
