// Stand-in for Google Mobile Ads' start listener, told when the ads service has started.
package callbacks;

public interface Callback {

    void onInitializationComplete(Object status);
}
