package app.accesskey;

import com.galvelio.database.dao.access_key.AccessKeyDBO;
import com.galvelio.database.dao.access_key.AccessKeyProducts;
import com.galvelio.database.dao.access_key.SecuredProduct;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * The access-key filter AccessKeyRepositoryImpl.getAllSecuredTokensByProductIdRx maps the stored keys with
 * (FunctionMapper selector 5): keeps the keys whose secured products list the product id. Kind 0 is the only one used.
 */
public final class FeedbackRepository implements Function1<Object, Object> {
    public final int productId;
    public final int kind;

    public FeedbackRepository(int productId, int kind) {
        this.productId = productId;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object keys) {
        ArrayList<AccessKeyDBO> result = new ArrayList<>();
        for (Object element : (List<?>) keys) {
            AccessKeyDBO accessKey = (AccessKeyDBO) element;
            AccessKeyProducts products = accessKey.getProducts();
            if (products == null || products.securedProducts == null) continue;
            for (SecuredProduct product : products.securedProducts) {
                if (product.getId() == productId) {
                    result.add(accessKey);
                    break;
                }
            }
        }
        return result;
    }
}
