/*
 * Base type for every presenter; its ICallback reports success, status 9, or any other error.
 */
package marriage.uphone.com.marriage.mvp.presenter;

public interface IPresenter {

    public interface ICallback<T>{
        void correct(T t);
        /**
         *  对应请求数据 status为9
         * */
        void againError(String msg);

        void error(String msg);

    }
}
