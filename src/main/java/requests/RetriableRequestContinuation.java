/*
 * Keeps the resume state of RequestService.retriableRequest. invokeSuspend records the result,
 * sets the sign bit of label and calls retriableRequest again with 0, 0 and null as placeholder
 * arguments and itself as the continuation.
 */
package requests;

import n10.f_2;

import p10.d_2;

// Holds the suspended state of a retriableRequest call.
public final class RetriableRequestContinuation extends d_2 {
  public int label;
  public Object result;

  public RetriableRequestContinuation(RequestService requestservice, f_2 continuation) {
    super(continuation);
    service = requestservice;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    result = obj;
    // For example a label of 1 becomes -2147483647, with the low bits unchanged.
    label |= 0x80000000;
    return service.retriableRequest(0, 0, null, this);
  }

  public final RequestService service;
}
