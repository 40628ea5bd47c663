/*
 * Holds only a kind and maps it to one of thirty single-argument operations spread across several
 * screens and helpers. They include stream error handlers, search input checks, access-key list
 * conversions and installation of HTTP logging hooks on a client plugin. invoke casts the argument
 * to whatever the selected branch needs and returns that branch's result. With no owner captured,
 * the branch depends on nothing but kind.
 */
package com.galvelio.mobile.screen.productinfo;

import app.dispatch.s0_2;

import app.product.z_2;

import com.galvelio.database.dao.access_key.AccessKeyDBO;
import com.galvelio.mobile.screen.registration.RegisteredFragment;
import com.galvelio.mobile.screen.registration.RegisteredPresenter;
import com.galvelio.mobile.screen.search.bybrand.SPSearchByBrandActivity;
import com.galvelio.mobile.screen.search.bybrand.SearchByBrandPresenter;
import com.galvelio.mobile.screen.search.bybrand.SearchByBrandRepositoryImpl;
import com.galvelio.mobile.screen.search.regular.SearchRegularActivity;
import com.galvelio.mobile.screen.search.regular.SearchRegularPresenter;
import com.galvelio.mobile.utils.BehaviorTrackerImpl;
import com.galvelio.mobile.utils.FacebookHelper;

import app.logging2.c0_2;
import app.logging2.j_2;
import app.logging2.m_2;
import app.logging2.n0_2;
import app.logging2.n_2;
import app.logging2.p_2;
import app.logging2.q0_2;
import app.logging2.q_2;
import app.logging2.r_2;
import app.logging2.s_2;
import app.logging2.t0_2;
import app.logging2.w0_2;

import docs.o_2;

import i10.v0_2;

import java.util.ArrayList;
import java.util.List;

import z10.l_2;

// Stateless single-argument callbacks, chosen by kind.
public final class ProductInfoMappingFunction implements l_2 {
    public final int kind;

    public ProductInfoMappingFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object object) {
        // Used by the three list-conversion branches, each of which assigns a fresh list before
        // filling it.
        ArrayList destinationCollection;
        switch (kind) {
            case 0:
                // Kinds 0, 2, 4 to 7, 10 to 13 and 17 to 20 each expect a Throwable and delegate
                // it to a handler on the named class.
                return ProductInfoFragment.ignoreLoadError((Throwable) object);
            case 1:
                z_2 entry = (z_2) object;
                // Kinds 1 and 3 both take a z_2 value but call different presenter mappings.
                return ProductInfoPresenter.toRegistrationsEntry(entry);
            case 2:
                return ProductInfoPresenter.handleStreamError((Throwable) object);
            case 3:
                z_2 rawProduct = (z_2) object;
                return ProductInfoPresenter.mapInitEmptyResult(rawProduct);
            case 4:
                return RegisteredFragment.handleRegistrationError((Throwable) object);
            case 5:
                return RegisteredPresenter.handleLoadError((Throwable) object);
            case 6:
                return RegisteredPresenter.mapInitError((Throwable) object);
            case 7:
                return RegisteredPresenter.mapStatusFlavorsError((Throwable) object);
            case 8:
                // Kinds 8 and 15 test an editor action value and kinds 9 and 16 trim a
                // CharSequence, giving one pair for each search activity.
                return SPSearchByBrandActivity.isSearchEnterPressed((xx.d_2) object);
            case 9:
                return SPSearchByBrandActivity.trimSearchText((CharSequence) object);
            case 10:
                return SearchByBrandPresenter.logError((Throwable) object);
            case 11:
                return SearchByBrandPresenter.logErrorOnly((Throwable) object);
            case 12:
                return SearchByBrandPresenter.ignoreUpdateError((Throwable) object);
            case 13:
                return SearchByBrandPresenter.ignoreFeedbackError((Throwable) object);
            case 14:
                return SearchByBrandRepositoryImpl.createBrandProductsObservable((ic.f_2) object);
            case 15:
                return SearchRegularActivity.isEditorActionDone((xx.d_2) object);
            case 16:
                return SearchRegularActivity.trimText((CharSequence) object);
            case 17:
                return SearchRegularPresenter.ignoreFeedbackError((Throwable) object);
            case 18:
                return SearchRegularPresenter.logUnhandledError((Throwable) object);
            case 19:
                return SearchRegularPresenter.ignoreLastSelectedItemError((Throwable) object);
            case 20:
                return BehaviorTrackerImpl.ignoreError((Throwable) object);
            case 21:
                List accessKeys = (List) object;
                // Passes the list to FacebookHelper and returns whatever that call returns.
                return FacebookHelper.onAccessKeysListReceived(accessKeys);
            case 22:
                // Installs the HTTP logging hooks from the plugin configuration.
                zy.c_2 logging = (zy.c_2) object;
                // The result is discarded, so this call only throws NullPointerException on a null
                // argument before any config is read.
                logging.getClass();
                j_2 logger = ((m_2) logging.getPluginConfig()).getLogger();
                cz.f_2 level = ((m_2) logging.getPluginConfig()).getLevel();
                List<l_2> filters = ((m_2) logging.getPluginConfig()).getFilters$ktor_client_logging();
                List<Object> sanitizedHeaders = ((m_2) logging.getPluginConfig()).getSanitizedHeaders$ktor_client_logging();
                // The format check runs once; its result is passed to every handler below and also
                // gates the body logger.
                boolean okHttpFormat = ((m_2) logging.getPluginConfig()).getFormat() == n_2.OkHttp;
                p_2 sendHandler = new p_2(okHttpFormat, logger, filters, sanitizedHeaders, level, logging, null);
                // Only the send handler receives the filter list. The response handler gets the
                // logger but no filters, and the receive and error handlers get neither.
                logging.on(w0_2.a, sendHandler);
                q_2 responseHandler = new q_2(okHttpFormat, logger, sanitizedHeaders, level, logging, null);
                logging.on(q0_2.a, responseHandler);
                r_2 receiveHandler = new r_2(okHttpFormat, level, sanitizedHeaders, null);
                logging.on(t0_2.a, receiveHandler);
                s_2 errorHandler = new s_2(okHttpFormat, level, null);
                logging.on(n0_2.a, errorHandler);
                // The body observer is installed only for a non-OkHttp format whose level reports
                // body logging; OkHttp format with a body level installs nothing extra.
                if (!okHttpFormat && level.getBody()) {
                    c0_2 bodyLogger = new c0_2(level, null);
                    zy.b_2 responseObserver = dz.n_2.getResponseObserver();
                    // The response observer is fetched twice: this reference prepares the config,
                    // and the first one installs the prepared result on the logging plugin's
                    // client.
                    zy.b_2 observerPlugin = dz.n_2.getResponseObserver();
                    s0_2 observerConfig = new s0_2(bodyLogger, 29);
                    Object preparedObserver = ((yy.n0_2) (zy.d_2) observerPlugin).prepare(observerConfig);
                    sy.d_2 client = logging.getClient();
                    ((zy.d_2) responseObserver).install(preparedObserver, client);
                }
                // Returns v0_2.a whether or not the body observer was installed.
                return v0_2.a;
            case 23:
                g20.d_2 name = (g20.d_2) object;
                // Kinds 23 and 24 turn their argument into a String, one through getFullName and
                // one through toString.
                return r70.a_2.getFullName(name);
            case 24:
                o_2 item = (o_2) object;
                return item.toString();
            case 25:
                List keyRecords = (List) object;
                // Builds a new list with one entity per record, in input order; the capacity
                // passed in only affects allocation, not contents.
                destinationCollection = new ArrayList(j10.c0_2.collectionSizeOrDefault(keyRecords, 10));
                for (Object record : keyRecords) {
                    // A record that is not an AccessKeyDBO throws ClassCastException partway
                    // through, and the partly filled list is dropped.
                    destinationCollection.add(dd.f_2.toAccessKeyEntity((AccessKeyDBO) record));
                }
                return destinationCollection;
            case 26:
                xb.f_2 dto = (xb.f_2) object;
                // Kind 26 returns the DTO's access-key collection as it is, while kind 27 converts
                // each of its items into a new entity list.
                return dto.getAccessKeys();
            case 27:
                xb.f_2 listDto = (xb.f_2) object;
                Iterable keyDtos = listDto.getAccessKeys();
                destinationCollection = new ArrayList(j10.c0_2.collectionSizeOrDefault(keyDtos, 10));
                // With the unchecked cast, a wrong element type shows up as ClassCastException
                // during iteration.
                for (xb.c_2 keyDto : (Iterable<xb.c_2>) keyDtos) {
                    destinationCollection.add(dd.f_2.toAccessKeyEntity(keyDto));
                }
                return destinationCollection;
            case 28:
                List entities = (List) object;
                // Performs the same AccessKeyDBO-to-entity conversion as kind 25, again into a
                // fresh list.
                destinationCollection = new ArrayList(j10.c0_2.collectionSizeOrDefault(entities, 10));
                for (Object entity : entities) {
                    AccessKeyDBO accessKey = (AccessKeyDBO) entity;
                    destinationCollection.add(dd.f_2.toAccessKeyEntity(accessKey));
                }
                return destinationCollection;
            default:
                // Any kind above 28, or any negative kind, returns the argument cast to List
                // without change; a non-List throws ClassCastException.
                List list = (List) object;
                return list;
        }
    }
}
