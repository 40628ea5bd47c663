/*
 * Adapts stored Kotlin Function1 targets to the RxJava Function interface, so one class can serve
 * many mapping steps in reactive chains. Each instance pairs a target with an integer type fixed
 * at construction. apply switches on that type, casts the target to the class that case expects,
 * and either invokes it with the payload or passes target and payload to a static bridge method of
 * a repository or use case. The type must match the target's real class, or the cast in apply
 * throws ClassCastException.
 */
package app.mapper;

import com.galvelio.mobile.newarchitecture.data.repository.MyStuffRoamingRepositoryFunction;
import com.galvelio.mobile.newarchitecture.data.repository.MyStuffRoamingRepositoryImpl;
import com.galvelio.mobile.newarchitecture.domain.usecases.impl.AddProductToRoamingUseCaseImpl;
import com.galvelio.mobile.newarchitecture.domain.usecases.impl.GetProductByProductIntegrationIdUseCaseImpl;
import com.galvelio.mobile.newarchitecture.domain.usecases.impl.GetProductFromApiByModelIntegrationIdUseCaseImpl;
import com.galvelio.mobile.newarchitecture.domain.usecases.impl.GetProductFromApiByProductIntegrationIdUseCaseImpl;
import com.galvelio.mobile.newarchitecture.domain.usecases.impl.GetRegistrationsUseCaseImpl;
import com.galvelio.mobile.newarchitecture.domain.usecases.impl.RemoveLocalProductUseCaseImpl;
import com.galvelio.mobile.newarchitecture.domain.usecases.impl.SynchronizeMyStuffProductsUseCaseImpl;
import com.galvelio.mobile.newarchitecture.domain.usecases.impl.UpdateAccessKeysUseCaseImpl;
import com.galvelio.mobile.newarchitecture.domain.usecases.impl.UpdateCurrentGeolocationUseCaseImpl;
import com.galvelio.mobile.newarchitecture.domain.usecases.impl.UpdateIntegrationIdsForMyStuffProductsUseCaseImpl;

import core.RoamingFunction;
import core.SingleMappingFunction;
import anim.core.VectorIndex;

import app.dispatch.DispatchFunction;
import app.dispatch.SwitchingLambda;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

import app.registration.PresenterFunction;

import app.setup.SetupLambda;

public final class FunctionDispatcher implements Function {
    /**
     * Selects the branch in apply. Values 0 through 28 have their own cases, and every other
     * value, negative or larger, falls to the default branch.
     */
    public final int type;

    /**
     * Kept as the common Function1 type because apply casts it to a different class for each type.
     */
    public final Function1 sourceFunction;

    /**
     * The target comes first and the type second, the reverse of the field order.
     */
    public FunctionDispatcher(Function1 target, int t2) {
        super();
        this.type = t2;
        this.sourceFunction = target;
    }

    @Override
    public final Object apply(Object payload) {
    // Types 0 to 13 call the target's own invoke with the payload and return its value unchanged.
    // For example, type 2 casts to SingleMappingFunction, type 9 to DispatchFunction and type 13
    // to PresenterFunction.
    switch (this.type) {
        case 0:
            return ((VectorIndex) this.sourceFunction).invoke(payload);
        case 1:
            return ((VectorIndex) this.sourceFunction).invoke(payload);
        case 2:
            return ((SingleMappingFunction) this.sourceFunction).invoke(payload);
        case 3:
            return ((VectorIndex) this.sourceFunction).invoke(payload);
        case 4:
            return ((VectorIndex) this.sourceFunction).invoke(payload);
        case 5:

            return ((ProductMappingFunction) this.sourceFunction).invoke(payload);

        case 6:
            return ((ProductMappingFunction) this.sourceFunction).invoke(payload);

        case 7:

            return ((ProductMappingFunction) this.sourceFunction).invoke(payload);
        case 8:
            return ((ProductMappingFunction) this.sourceFunction).invoke(payload);
        case 9:
            return ((DispatchFunction) this.sourceFunction).invoke(payload);
        case 10:
            final ProductMappingFunction finalTarget = (ProductMappingFunction) this.sourceFunction;
            return finalTarget.invoke(payload);
        case 11:

            return ((ProductMappingFunction) this.sourceFunction).invoke(payload);
        case 12:

            return ((ProductMappingFunction) this.sourceFunction).invoke(payload);
        case 13:
            final PresenterFunction productMappingfinalTarget = (PresenterFunction) this.sourceFunction;
            return  productMappingfinalTarget.invoke(payload);
        case 14:
            // From type 14 on, the target is not invoked here: it and the payload are handed to a
            // static method, whose result is returned. Types 14 and 16 need a
            // MyStuffRoamingRepositoryFunction target and types 15 and 17 a SetupLambda, though
            // all four call MyStuffRoamingRepositoryImpl.
            return MyStuffRoamingRepositoryImpl.findAllRoamingElementsBridge((MyStuffRoamingRepositoryFunction) this.sourceFunction, payload);
        case 15:
            return MyStuffRoamingRepositoryImpl.invokeSendBridge((SetupLambda) this.sourceFunction, payload);
        case 16:
            return MyStuffRoamingRepositoryImpl.localProjectsBridge((MyStuffRoamingRepositoryFunction) this.sourceFunction, payload);
        case 17:
            return MyStuffRoamingRepositoryImpl.convertToUiElementsBridge((SetupLambda) this.sourceFunction, payload);
        case 18:
            return AddProductToRoamingUseCaseImpl.alignRoamingWapiIntegrationIdWithProductBridge((DispatchFunction) this.sourceFunction, payload);
        case 19:
            return AddProductToRoamingUseCaseImpl.updateProductAsRoamingContinuation((RoamingFunction) this.sourceFunction, payload);
        case 20:
            return AddProductToRoamingUseCaseImpl.alignRoamingBackendIntegrationIdFailed((RoamingFunction) this.sourceFunction, payload);
        case 21:
            return GetProductByProductIntegrationIdUseCaseImpl.productDbSuccess((SwitchingLambda) this.sourceFunction, payload);
        case 22:
            return GetProductFromApiByModelIntegrationIdUseCaseImpl.productModelDbSuccess((SwitchingLambda) this.sourceFunction, payload);
        case 23:
            return GetProductFromApiByProductIntegrationIdUseCaseImpl.productDbSuccess((SwitchingLambda) this.sourceFunction, payload);
        case 24:
            return GetRegistrationsUseCaseImpl.registrationStatusSuccess((DispatchFunction) this.sourceFunction, payload);
        case 25:
            return RemoveLocalProductUseCaseImpl.removeProductByIntegrationId((DispatchFunction) this.sourceFunction, payload);
        case 26:
            return SynchronizeMyStuffProductsUseCaseImpl.addProductToRoaming((RoamingFunction) this.sourceFunction, payload);
        case 27:
            return UpdateAccessKeysUseCaseImpl.updateAccessKeysProductDbSuccess((DispatchFunction) this.sourceFunction, payload);
        case 28:
            return UpdateCurrentGeolocationUseCaseImpl.updateProductDbWithDatesBridge((SetupLambda) this.sourceFunction, payload);
        // Any unlisted type, not only 29, lands here and needs a SetupLambda target.
        default:
            return UpdateIntegrationIdsForMyStuffProductsUseCaseImpl.mapIntegrationIdsToArray((SetupLambda) this.sourceFunction, payload);
    }
    }
}
