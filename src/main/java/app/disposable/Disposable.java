package app.disposable;

/**
 * 銷毀接口
 */
public interface Disposable {

    /**
     * 銷毀，清空引用
     */
     void dispose();

}
