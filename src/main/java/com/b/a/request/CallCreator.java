/*
 * Builds one Request and turns it into RequestCall objects that can be tracked. builder() returns
 * a Builder that gathers the URL, form fields, files, streams and flags into a RequestBuilder. Its
 * build() stores the Request in this creator's shared request field and returns the creator. Each
 * newCall variant passes that stored Request to the HttpConfig, casts the result to RequestCall,
 * and may tie the call to a lifecycle owner, a target object or a list the caller holds. build()
 * must run before any newCall, and every later newCall reuses the same Request until build() runs
 * again.
 */
package com.b.a.request;

import android.app.Activity;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.http.request.HttpConfig;
import com.http.request.Request;
import com.b.a.lifecycle.RequestManagerUtil;
import com.net.client.util.ItemListUtil;

import java.io.File;
import java.io.InputStream;
import java.util.List;
import java.util.Map;

public class CallCreator {

  /**
   * Set only by the constructor, and every newCall variant executes through it.
   */
  private HttpConfig client;
  /**
   * Written only by Builder.build(). It is null until then and is replaced by each later build.
   */
  private Request request;

  /**
   * This is a non-static inner class, so build() can write the enclosing creator's request field.
   * Each Builder stays bound to the CallCreator that made it.
   */
  public class Builder {
    private Request.RequestBuilder params = new Request.RequestBuilder();

    public Builder addPathSegment(String fullUrl) {
      params.setFullUrl(fullUrl);
      return this;
    }

    public Builder setBaseUrl(String baseUrl) {
      params.setUrl(baseUrl);
      return this;
    }

    public Builder addHeader(String key, String value) {
      params.addParam(key, value);
      return this;
    }

    public Builder addHeaders(Map<String, String> header) {
      params.addParams(header);
      return this;
    }

    /**
     * A null value is dropped entirely, while addEmptyParam below sends the name with an empty
     * string.
     */
    public Builder addParam(String name, String value) {
      if (value != null) {
        params.addFormParam(name, value);
      }
      return this;
    }

    public Builder addEmptyParam(String name) {
      params.addFormParam(name, "");
      return this;
    }

    /**
     * Numbers and booleans are sent as text. For example, addIntParam("page", -3) sends "-3" and
     * addBoolParam("all", true) sends "true".
     */
    public Builder addIntParam(String name, int value) {
      params.addFormParam(name, String.valueOf(value));
      return this;
    }

    public Builder addBoolParam(String name, boolean value) {
      params.addFormParam(name, String.valueOf(value));
      return this;
    }

    public Builder addLongParam(String name, long value) {
      params.addFormParam(name, String.valueOf(value));
      return this;
    }

    public Builder addParams(Map<String, String> forms) {
      params.addFormParams(forms);
      return this;
    }

    public Builder addFormField(String key, String value) {
      if (value != null) {
        params.addHeader(key, value);
      }
      return this;
    }

    public Builder addFormFields(Map<String, String> forms) {
      params.addHeaders(forms);
      return this;
    }

    public Builder setTag(String tag) {
      params.setMethod(tag);
      return this;
    }

    public Builder addFile(String key, File file) {
      params.addFile(key, file);
      return this;
    }

    public Builder addNamedFile(String key, String fileName, File file) {
      params.addNamedFile(key, fileName, file);
      return this;
    }

    public Builder addFiles(Map<String, File> files) {
      params.addFiles(files);
      return this;
    }

    public Builder addFileList(String key, List<File> files) {
      params.addFileList(key, files);
      return this;
    }

    public Builder addStream(String key, InputStream stream) {
      params.addStream(key, stream);
      return this;
    }

    public Builder addNamedStream(String key, String fileName, InputStream stream) {
      params.addNamedStream(key, fileName, stream);
      return this;
    }

    public Builder addStreams(Map<String, InputStream> streams) {
      params.addStreams(streams);
      return this;
    }

    public Builder addStreamList(String key, List<InputStream> streams) {
      params.addStreamList(key, streams);
      return this;
    }

    public Builder setContentType(String type) {
      params.setTag(type);
      return this;
    }

    public Builder setCacheEnabled(boolean enable) {
      params.setUseCache(enable);
      return this;
    }

    public Builder setLogging(boolean enable) {
      params.setVerbose(enable);
      return this;
    }

    public Builder setFollowRedirects(boolean enable) {
      params.setFollowRedirects(enable);
      return this;
    }

    public Builder setAccept(String accept) {
      params.setRawBody(accept);
      return this;
    }

    public Builder setUserAgent(String userAgent) {
      params.setJsonBody(userAgent);
      return this;
    }

    public Builder setReferer(String referer) {
      params.setXmlBody(referer);
      return this;
    }

    /**
     * Returns the enclosing creator rather than a new one, so calls chain as
     * creator.builder()...build().newCall().
     */
    public CallCreator build() {
      request = params.build();
      return CallCreator.this;
    }
  }

  public CallCreator(HttpConfig httpConfig) {
    this.client = httpConfig;
  }

  public Builder builder() {
    return new Builder();
  }

  /**
   * Registers the call in the CallManager singleton under the identity of o, so a later static
   * cancel(o) cancels it. o must be the same instance, not merely an equal one.
   */
  public RequestCall newCallFor(Object o) {
    RequestCall call = (RequestCall) client.execute(request);
    CallManager.getInstance().register(o, call);
    return call;
  }

  public RequestCall newCall() {
    // This class registers the call nowhere, so cancelling it is left to the caller.
    return (RequestCall) client.execute(request);
  }

  /**
   * With a null fragment the call still runs but is not attached to any lifecycle manager.
   * Otherwise it is added to the manager that RequestManagerUtil returns for that support
   * fragment.
   */
  public RequestCall newCall(Fragment fragment) {
    RequestCall requestCall = (RequestCall) client.execute(request);
    if (fragment != null) {
      RequestManagerUtil
          .getForFragment(fragment)
          .addRequest(requestCall);
    }
    return requestCall;
  }

  /**
   * Same as the support-fragment variant but for platform fragments. The annotation limits callers
   * to API level 17 and above.
   */
  @RequiresApi(api = 17)
  public RequestCall newCall(android.app.Fragment fragment) {
    RequestCall requestCall = (RequestCall) client.execute(request);
    if (fragment != null) {
      RequestManagerUtil
          .getForFragment(fragment)
          .addRequest(requestCall);
    }
    return requestCall;
  }

  public RequestCall newCall(Activity activity) {
    RequestCall requestCall = (RequestCall) client.execute(request);
    if (activity != null) {
      RequestManagerUtil
          .getForActivity(activity)
          .addRequest(requestCall);
    }
    return requestCall;
  }

  public RequestCall newCall(FragmentActivity activity) {
    RequestCall requestCall = (RequestCall) client.execute(request);
    if (activity != null) {
      RequestManagerUtil
          .getForSupportActivity(activity)
          .addRequest(requestCall);
    }
    return requestCall;
  }

  /**
   * The requests must be added to list when created with this method.
   * When the call is no longer used, the user can call {@link #recycleAll(List)}
   * to cancel them.
   *
   * @param holder holder
   * @return requestCall
   */
  public RequestCall newCallTracked(List<RequestCall> holder) {
    // Checked before execute, so a null holder throws without starting any request.
    if (holder == null) {
      throw new IllegalArgumentException("CallHolder can't be null!");
    }

    RequestCall requestCall = (RequestCall) client.execute(request);

    // Pruning runs only once the list holds 10 or more calls. If none has finished, nothing is
    // removed and the list grows past 10, so ten pending calls become eleven.
    if (holder.size() >= 10) {
      // try remove finished calls
      ItemListUtil.removeFinished(holder);
    }

    holder.add(requestCall);
    return requestCall;
  }

  /**
   * Clear all request calls in the list of holder.
   *
   * @param holder the list which store the request calls
   */
  public static void recycleAll(List<RequestCall> holder) {
    ItemListUtil.cancelAll(holder);
  }

  /**
   * Cancel the request calls of the specified target.
   *
   * @param target the target
   */
  public static void cancel(Object target) {
    // Matches targets by object identity, as newCallFor registered them, so calls registered under
    // a different instance are untouched.
    CallManager.getInstance()
        .cancel(target);
  }
}
