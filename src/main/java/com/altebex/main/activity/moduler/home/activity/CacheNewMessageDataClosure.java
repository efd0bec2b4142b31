package com.altebex.main.activity.moduler.home.activity;

import com.altebex.main.activity.moduler.home.model.ArticleBean;

import q.b.b.JoinPoint;
import q.b.c.b.AroundClosure;
import q.b.c.b.Conversions;

/**
 * Unpacks state in the order MessageActivity builds it: activity, resultBean, coid, memberId, join
 * point. The new_state argument is ignored.
 */
public class CacheNewMessageDataClosure extends AroundClosure {
    public CacheNewMessageDataClosure(Object in_state[]) {
        super(in_state);
    }

    public Object run(Object[] new_state) {
        MessageActivity thisObj = (MessageActivity) this.state[0];
        ArticleBean.ResultBean resultBean = (ArticleBean.ResultBean) this.state[1];
        int coid = Conversions.f(this.state[2]);
        int memberId = Conversions.f(this.state[3]);
        return MessageActivity.cacheNewMessageDataBody(thisObj, resultBean, coid, memberId, (JoinPoint) this.state[4]);
    }
}
