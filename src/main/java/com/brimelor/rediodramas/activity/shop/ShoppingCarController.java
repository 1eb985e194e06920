/*
 * Keeps the shopping cart as one JSON list of ShopGoods under the MMKV key "shopping_car". Each
 * method that changes the cart reads the whole list, edits it in memory, then writes the whole
 * list back, matching goods by id. addGoods, deleteGoods and getShoppingCarAfterSettlement post a
 * ShoppingCarMsg on the default EventBus after saving so listeners can refresh. updateCount and
 * checkGoods save without posting.
 */
package com.brimelor.rediodramas.activity.shop;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brimelor.rediodrama.lib.http.util.MMKVUtil;
import com.brimelor.rediodrama.lib.util.GsonUtil;
import com.brimelor.rediodramas.bean.ShopGoods;
import com.brimelor.rediodramas.event.ShoppingCarMsg;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ShoppingCarController {

    private static ShoppingCarController mInstance;

    private ShoppingCarController() {
    }

    public static ShoppingCarController getInstance() {
        // The instance is created lazily on the first call. The second null check inside the lock
        // stops two threads that both passed the outer check from each creating an instance.
        if (mInstance == null) {
            synchronized (ShoppingCarController.class) {
                if (mInstance == null) {
                    mInstance = new ShoppingCarController();
                }
            }
        }
        return mInstance;
    }

    public List<ShopGoods> getShoppingCar() {
        String s = MMKVUtil.getString("shopping_car");
        List<ShopGoods> list = new ArrayList();
        // A missing or empty stored string leaves the fresh empty list in place, so callers can
        // iterate without a null check.
        if (!TextUtils.isEmpty(s)) {
            Gson gson = new Gson();
            list = gson.fromJson(s, new TypeToken<List<ShopGoods>>() {}.getType());
        }
        return list;
    }

    /**
     * Same read as getShoppingCar, then keeps only goods whose checked flag is set. The filtered
     * list is returned but never written back.
     */
    public List<ShopGoods> getShoppingCarCheckGoods() {
        String s = MMKVUtil.getString("shopping_car");
        List<ShopGoods> list = new ArrayList();
        if (!TextUtils.isEmpty(s)) {
            Gson gson = new Gson();
            list = gson.fromJson(s, new TypeToken<List<ShopGoods>>() {}.getType());
        }
        List<ShopGoods> checks = new ArrayList<>();
        for (ShopGoods shopGoods : list) {
            if (shopGoods.isChecked()) {
                checks.add(shopGoods);
            }
        }
        return checks;
    }

    /**
     * Drops the checked goods, which are the ones just paid for, saves the unchecked remainder and
     * notifies listeners.
     */
    public List<ShopGoods> getShoppingCarAfterSettlement() {
        List<ShopGoods> list = getShoppingCar();
        Iterator<ShopGoods> iterator = list.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().isChecked()) {
                iterator.remove();
            }
        }
        MMKVUtil.putString("shopping_car", GsonUtil.objToString(list));
        EventBus.getDefault().post(new ShoppingCarMsg());
        return list;
    }

    public void addGoods(ShopGoods shopGoods) {
        List<ShopGoods> list = getShoppingCar();
        boolean isAdd = false;
        for (ShopGoods goods : list) {
            if (goods.getId() == shopGoods.getId()) {
                // A repeat add merges into the existing entry. For example, stored id 7 with num 2
                // plus an incoming id 7 with num 3 leaves one entry with num 5, and the incoming
                // object is not stored.
                goods.setNum(goods.getNum() + shopGoods.getNum());
                isAdd = true;
                break;
            }
        }
        // A new entry is marked checked before it is appended, so it is selected for the next
        // settlement by default.
        if (list.isEmpty() || !isAdd) {
            shopGoods.setChecked(true);
            list.add(shopGoods);
        }
        MMKVUtil.putString("shopping_car", GsonUtil.objToString(list));
        EventBus.getDefault().post(new ShoppingCarMsg());
    }

    public void updateCount(ShopGoods carGoods) {
        List<ShopGoods> list = getShoppingCar();
        for (ShopGoods shopGoods : list) {
            // Replaces the stored count with the caller's count rather than adding to it. If no id
            // matches, the unchanged list is still rewritten.
            if (shopGoods.getId() == carGoods.getId()) {
                shopGoods.setNum(carGoods.getNum());
                break;
            }
        }
        MMKVUtil.putString("shopping_car", GsonUtil.objToString(list));
    }

    public void deleteGoods(ShopGoods carGoods) {
        List<ShopGoods> list = getShoppingCar();
        // Only the first entry with a matching id is removed, and the loop stops right after it,
        // so removing by index does not skip elements.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getId() == carGoods.getId()) {
                list.remove(i);
                break;
            }
        }
        MMKVUtil.putString("shopping_car", GsonUtil.objToString(list));
        EventBus.getDefault().post(new ShoppingCarMsg());
    }

    public void checkGoods(ShopGoods carGoods) {
        List<ShopGoods> list = getShoppingCar();
        for (ShopGoods shopGoods : list) {
            // Copies the caller's checked flag onto the stored entry. This flag is what
            // getShoppingCarCheckGoods and settlement filter on.
            if (shopGoods.getId() == carGoods.getId()) {
                shopGoods.setChecked(carGoods.isChecked());
                break;
            }
        }
        MMKVUtil.putString("shopping_car", GsonUtil.objToString(list));
    }
}
