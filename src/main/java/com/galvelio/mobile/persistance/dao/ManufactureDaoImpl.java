/*
 * Reads and writes Manufacture rows through ORMLite via a single shared INSTANCE. Besides basic
 * create and list, it finds a product's manufacturer by joining against the Product table and
 * deletes both manufacturers a product refers to. It also turns a keyword search into a BrandInfo
 * through the shared model converter. SQL errors go to showException, and the method then yields
 * an empty list, the argument itself, or null.
 */
package com.galvelio.mobile.persistance.dao;

import com.galvelio.mobile.model.Services;
import com.galvelio.mobile.model.dto.net.Brand;
import com.galvelio.mobile.model.entities.BrandInfo;
import com.galvelio.mobile.model.entities.Manufacture;
import com.galvelio.mobile.model.entities.Product;
import com.galvelio.mobile.persistance.dao.base.GenericDao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public final class ManufactureDaoImpl extends GenericDao<Manufacture, Integer> implements ManufactureDao {

    public static final ManufactureDaoImpl INSTANCE = new ManufactureDaoImpl();

    private ManufactureDaoImpl() {
    }

    @Override
    public List<Manufacture> queryForAll() {
        List<Manufacture> manufactureList;
        try {
            QueryBuilder<Manufacture, Integer> manufactureQB = getManufactureDao().queryBuilder();
            // Grouping by manufacture_id collapses rows that share an id into one, and the list is
            // sorted by name in ascending order.
            manufactureQB.groupBy("manufacture_id");
            manufactureQB.orderBy("manufacture_name", true);
            manufactureList = manufactureQB.query();
        } catch (SQLException e) {
            showException(e);
            manufactureList = new ArrayList<>();
        }
        return manufactureList;
    }

    @Override
    public Manufacture create(Manufacture manufacture) {
        try {
            // createIfNotExists returns the stored row when one with this id already exists;
            // otherwise it inserts this one.
            return getManufactureDao().createIfNotExists(manufacture);
        } catch (SQLException e) {
            showException(e);
            return manufacture;
        }
    }

    @Override
    public Manufacture queryByProductId(int productId) {
        Manufacture manufactureInfo;
        try {
            QueryBuilder<Product, Integer> product = getProductDao().queryBuilder();
            product.where().eq("product_actual_id", productId);
            QueryBuilder<Manufacture, Integer> manufactureQB = getManufactureDao().queryBuilder();
            // The join keeps only manufacturers linked, through the foreign field between the two
            // tables, to the product whose product_actual_id matches.
            manufactureQB.join(product);

            // Null when no manufacturer matches, just as on SQL failure.
            manufactureInfo = manufactureQB.queryForFirst();
        } catch (SQLException e) {
            showException(e);
            return null;
        }
        return manufactureInfo;
    }

    @Override
    public void deleteByProduct(Product product) {
        try {
            // Both the direct and the parent manufacturer are deleted when present; a failure on
            // the first one skips the second.
            if (product.getManufacture() != null) {
                getManufactureDao().delete(product.getManufacture());
            }
            if (product.getParentManufacture() != null) {
                getManufactureDao().delete(product.getParentManufacture());
            }
        } catch (SQLException e) {
            showException(e);
        }
    }

    @Override
    public BrandInfo queryBrandInfoByKeywords(List<String> searchKeywords) {
        // An empty keyword list, like a failed query, yields null rather than an empty BrandInfo.
        if (!searchKeywords.isEmpty()) {
            try {
                QueryBuilder<Manufacture, Integer> query = getManufactureDao().queryBuilder();
                Where<Manufacture, Integer> where = query.where();
                for (int i = 0; i < searchKeywords.size(); i++) {
                    // Every keyword must appear in the name: for ["red", "tools"] the filter
                    // becomes manufacture_name LIKE '%red%' AND manufacture_name LIKE '%tools%'.
                    String str = "%" + searchKeywords.get(i) + "%";
                    if (i == 0) {
                        where.like("manufacture_name", str);
                    } else {
                        where.and().like("manufacture_name", str);
                    }
                }
                query.setWhere(where);

                ArrayList<Brand> brands = new ArrayList<>();

                List<Manufacture> manufactureList = query.query();
                for (Manufacture manufacture : manufactureList){
                    brands.add(Services.getModelConverter().convertManufactureToBrandItem(manufacture));
                }
                // The count equals the number of matching manufacturers converted above.
                return new BrandInfo(brands.size(), brands);

             } catch (SQLException e) {
                showException(e);
            }
        }

        return null;
    }
}
