/*
 * Coroutine continuation for the repository's getGeolocation_IoAF18A. When resumed, it stores the
 * incoming value in result, sets the highest bit of stateBits and calls back into that method with
 * itself.
 */
package app.geolocation;

import continuations.ContinuationImpl;

import core.ResultWrapper;

import coroutines.Continuation;

import intrinsics.CoroutineIntrinsics;

public final class GeolocationContinuation extends ContinuationImpl {
    public Object result;
    public int stateBits;
    public final GeolocationRepository owner;

    public GeolocationContinuation(final GeolocationRepository repository, final Continuation<? super GeolocationContinuation> continuation) {
        super((Continuation)continuation);
        this.owner = repository;
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        this.result = o;
        this.stateBits |= 0x80000000;
        final Object geolocation_IoAF18A = this.owner.getGeolocation_IoAF18A(this);
        // The suspension marker is passed up unchanged so the caller suspends too. Any other value
        // is boxed through ResultWrapper.box_impl.
        if (geolocation_IoAF18A == CoroutineIntrinsics.getCOROUTINE_SUSPENDED()) {
            return geolocation_IoAF18A;
        }
        return ResultWrapper.box_impl(geolocation_IoAF18A);
    }
}
