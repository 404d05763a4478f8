/*
 * Supplies a converter that wraps a library HttpCall in a RealRequestCall. The converter is
 * returned only when the tag is itself an HttpCall; otherwise the method returns null.
 */
package com.b.a.request;

import android.support.annotation.Nullable;

import com.http.request.Converter;
import com.http.request.HttpCall;

public class CallFactory extends Converter.ConverterFactory<HttpCall, RequestCall> {

  @Nullable
  @Override
  public Converter<HttpCall, RequestCall> createConverter(Object tag) {
    if (tag instanceof HttpCall) {
      return new Converter<HttpCall, RequestCall>() {
        @Override
        public RequestCall convert(HttpCall call) {
          return new RealRequestCall(call);
        }
      };
    }
    return null;
  }
}
