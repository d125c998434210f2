/*
 * Shows the article list for the first category held by ArticleCateManager, and falls back to id 0
 * when that category list is empty.
 */
package com.car.chargingpile.view.fragment.ad;

import com.car.chargingpile.manager.ArticleCateManager;

public class NewsAdFragment extends BaseAdFragment {

    @Override
    public int getAdId() {
        if(ArticleCateManager.getInstance().getArticleCateListResps().size()>0){
            return ArticleCateManager.getInstance().getArticleCateListResps().get(0).getId();
        }
        else {
            return 0;
        }
    }
}
