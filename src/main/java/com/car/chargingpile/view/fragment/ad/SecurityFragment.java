/*
 * Shows the article list for the second category held by ArticleCateManager. With fewer than two
 * categories, for example just one, the id is 0.
 */
package com.car.chargingpile.view.fragment.ad;

import com.car.chargingpile.manager.ArticleCateManager;

public class SecurityFragment extends BaseAdFragment {
    @Override
    public int getAdId() {
        if(ArticleCateManager.getInstance().getArticleCateListResps().size()>1){
            return ArticleCateManager.getInstance().getArticleCateListResps().get(1).getId();
        }
        else {
            return 0;
        }
    }
}
