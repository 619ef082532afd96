// Stand-in for DSBridge (wendu.dsbridge): hands the result of an asynchronous bridge method back to the page.
package wendu.dsbridge;

public interface CompletionHandler<T> {

    void complete(T retValue);

    void complete();
}
