// Stand-in for DSBridge (wendu.dsbridge): a WebView whose page script calls the objects added with
// addJavascriptObject(obj, namespace) through window._dsbridge.call("namespace.method", argJson).
// argJson is {"data": <argument>, "_dscbstub": "<callback name>"}; the named @JavascriptInterface method
// gets the parsed argument, and, when it takes two arguments, a CompletionHandler whose value is passed
// to the page's callback function. call returns {"code": 0, "data": <return value>} (code -1 on failure).
package wendu.dsbridge;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class DWebView extends WebView {
    private final Map<String, Object> javaScriptNamespaceInterfaces = new HashMap<>();

    /**
     * Only this constructor exists here. DSBridge's DWebView can also be built from a Context
     * alone, so code that does that will not compile against this stub.
     */
    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(this, "_dsbridge");
    }

    public void addJavascriptObject(Object object, String namespace) {
        javaScriptNamespaceInterfaces.put(namespace == null ? "" : namespace, object);
    }

    @JavascriptInterface
    public String call(String methodName, String argStr) {
        int dot = methodName.lastIndexOf('.');
        Object target = javaScriptNamespaceInterfaces.get(dot < 0 ? "" : methodName.substring(0, dot));
        String name = methodName.substring(dot + 1);
        try {
            JSONObject args = new JSONObject(argStr);
            Object data = args.opt("data");
            final String callback = args.optString("_dscbstub", null);
            Object ret;
            Method method = findMethod(target, name, Object.class, CompletionHandler.class);
            if (method != null) {
                ret = method.invoke(target, data, new CompletionHandler<Object>() {
                    @Override
                    public void complete(Object retValue) {
                        callbackJs(callback, retValue);
                    }

                    @Override
                    public void complete() {
                        callbackJs(callback, null);
                    }
                });
            } else {
                method = findMethod(target, name, Object.class);
                if (method == null) {
                    return new JSONObject().put("code", -1).put("data", "no method " + methodName).toString();
                }
                ret = method.invoke(target, data);
            }
            return new JSONObject().put("code", 0).put("data", ret == null ? JSONObject.NULL : ret).toString();
        } catch (Exception e) {
            return "{\"code\":-1}";
        }
    }

    private static Method findMethod(Object target, String name, Class<?>... types) {
        try {
            Method method = target.getClass().getMethod(name, types);
            return method.isAnnotationPresent(JavascriptInterface.class) ? method : null;
        } catch (Exception e) {
            return null;
        }
    }

    private void callbackJs(final String callback, Object value) {
        if (callback == null) {
            return;
        }
        try {
            final String script = callback + "(" + new JSONObject().put("data", value == null ? JSONObject.NULL : value) + ".data);";
            post(new Runnable() {
                @Override
                public void run() {
                    evaluateJavascript(script, null);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
