/*
 * Process-wide singleton that keeps an article category list in memory only; the list is null
 * until setArticleCateListResps stores one, and the setter keeps the caller's list reference
 * rather than a copy.
 */
package com.car.chargingpile.manager;

import com.car.chargingpile.bean.resp.ArticleCateListResp;

import java.util.List;

/***
 * @des 文章分类列表缓存管理
 */
public class ArticleCateManager {


    private List<ArticleCateListResp> articleCateListResps;

    private static ArticleCateManager articleCateManager;

    public static ArticleCateManager getInstance() {
        if (articleCateManager == null) {
            synchronized (ArticleCateManager.class) {
                // Rechecked inside the class lock so that two threads racing past the outer check
                // still create just one instance.
                if (articleCateManager == null) {
                    articleCateManager = new ArticleCateManager();
                }
            }
        }
        return articleCateManager;
    }

    public List<ArticleCateListResp> getArticleCateListResps() {
        return articleCateListResps;
    }

    public ArticleCateManager setArticleCateListResps(List<ArticleCateListResp> articleCateListResps) {
        this.articleCateListResps = articleCateListResps;
        return this;
    }
}
