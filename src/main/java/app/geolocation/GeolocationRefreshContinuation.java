/*
 * Coroutine continuation for the repository's refreshGeolocation_IoAF18A. It records the resumed
 * value, sets the highest bit of stateBits and re-enters that method with itself.
 */
package app.geolocation;

import app.result2.ApiResult;

import continuations.ContinuationImpl;

import core.ResultWrapper;

import coroutines.Continuation;

import geo.GeoDTO;

import intrinsics.CoroutineIntrinsics;

public final class GeolocationRefreshContinuation extends ContinuationImpl {
    /**
     * locationConfig, previousResult and geoDto are public fields that are neither read nor
     * written in this class.
     */
    public ApiResult locationConfig;
    public Object previousResult;
    public GeoDTO geoDto;
    public Object result;
    public int stateBits;
    public final GeolocationRepository owner;

    /**
     * The previousResult parameter is the caller's continuation passed to the superclass. It is
     * unrelated to the previousResult field.
     */
    public GeolocationRefreshContinuation(final GeolocationRepository repository, final Continuation<? super GeolocationRefreshContinuation> previousResult) {
        super((Continuation)previousResult);
        this.owner = repository;
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        this.result = o;
        this.stateBits |= 0x80000000;
        final Object refreshGeolocation_IoAF18A = this.owner.refreshGeolocation_IoAF18A(this);
        // Returning the suspension marker unwrapped keeps the caller suspended. A finished value
        // is boxed in ResultWrapper.
        if (refreshGeolocation_IoAF18A == CoroutineIntrinsics.getCOROUTINE_SUSPENDED()) {
            return refreshGeolocation_IoAF18A;
        }
        return ResultWrapper.box_impl(refreshGeolocation_IoAF18A);
    }
}
