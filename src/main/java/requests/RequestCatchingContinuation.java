/*
 * Keeps the resume state of RequestService.requestCatching. invokeSuspend stores the resumed
 * result, marks label and calls requestCatching again with null for the block and this object as
 * its continuation.
 */
package requests;

import n10.f_2;

import p10.d_2;

import z10.o_2;

// Holds the suspended state of a requestCatching call.
public final class RequestCatchingContinuation extends d_2 {
  public o_2 block;
  public int label;
  public Object result;

  public RequestCatchingContinuation(RequestService requestservice, f_2 continuation) {
    super(continuation);
    owner = requestservice;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    result = obj;
    // 0x80000000 sets only the sign bit and leaves the low bits as they were; for example label 1
    // becomes -2147483647.
    label |= 0x80000000;
    return owner.requestCatching(null, this);
  }

  public final RequestService owner;
  public RequestService service;
}
