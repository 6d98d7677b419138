package cn.com.elrotor.mobile.base.router;

/**
 * What an item routes to when tapped; bindings read its publish time (epoch milliseconds).
 */
public class BaseRouter {
    public long publishTime;
}
