/*
 * Lazily creates one shared context, published through a volatile field, that holds a single
 * UserService and returns it as IUserService.
 */
package marriage.uphone.com.marriage.api.domain;

import marriage.uphone.com.marriage.api.inf.IUserService;

public class UserServiceContext {

    private static volatile UserServiceContext instance;

    private UserService userService = new UserService();

    private UserServiceContext(){}

    public static UserServiceContext getInstance() {
        if(instance == null) {
            synchronized(UserServiceContext.class) {
                if(instance == null) {
                    instance = new UserServiceContext();
                }
            }
        }
        return instance ;
    }

    public IUserService createService(){
        return userService;
    }

    /**
     * After this, getInstance creates a fresh context with a new UserService, while earlier
     * references stay valid.
     */
    public void destroy() {
        instance = null;
    }
}
