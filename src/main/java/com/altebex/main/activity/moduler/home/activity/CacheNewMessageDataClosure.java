package com.altebex.main.activity.moduler.home.activity;

import com.altebex.main.activity.moduler.home.model.ArticleBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

/**
 * Unpacks state in the order MessageActivity builds it: activity, resultBean, coid, memberId, join
 * point. The args argument of run is ignored.
 */
public class CacheNewMessageDataClosure extends AroundClosure {
    public CacheNewMessageDataClosure(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        MessageActivity thisObj = (MessageActivity) this.state[0];
        ArticleBean.ResultBean resultBean = (ArticleBean.ResultBean) this.state[1];
        int coid = Conversions.intValue(this.state[2]);
        int memberId = Conversions.intValue(this.state[3]);
        return MessageActivity.cacheNewMessageDataBody(thisObj, resultBean, coid, memberId, (JoinPoint) this.state[4]);
    }
}
