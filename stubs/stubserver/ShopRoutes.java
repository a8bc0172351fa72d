/*
 * Serves the shop routes from in-memory tables: orders are priced and stored here, and balance
 * payment is settled here, while the WeChat and Alipay branches only assemble order data locally
 * and never contact either payment service.
 */
package stubserver;

// Stands in for the shop paths of the app's API server: mall categories, goods and their
// recommendations, POS products, the cart, coupons, orders and their payment.

import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import stubserver.StubServer.Refusal;
import stubserver.Store.User;

/**
 * Tables: shopCategories, goods (status 1 on sale), productTypes, products, cart, coupons (status
 * 0 unused, 1 used, 2 expired; couponUnit 1 yuan off, 0 points off; minAmount), orders (status "0"
 * unpaid, "1" awaiting approval, "2" awaiting shipment, "3" shipped, "4" rejected, "5" void, "6"
 * transfer; orderType 0 mall goods, 1 product), addresses (AddressInfo rows). Balance payment is
 * done here; WeChat and Alipay get their SDK's order data and the order stays unpaid.
 */
final class ShopRoutes {
    private static final String[] GOODS = {"id", "goodsName", "price", "points", "thumbImg", "sliderImg", "productDetails", "source"};
    private static final String[] ORDER = {"id", "orderSn", "status", "name", "thumbImg", "createTime", "receiverName",
            "receiverPhone", "receiverProvince", "receiverCity", "receiverRegion", "detailAddress", "orderType", "goodsCount",
            "points", "price", "totalAmount", "freightAmount", "couponAmount", "payAmount"};

    private ShopRoutes() {
    }

    static void register(StubServer s) {
        Store st = s.store;
        JsonObject seed = st.seed("seed-shop.json");
        String wxAppId = seed.get("wechatAppId").getAsString(), aliAppId = seed.get("alipayAppId").getAsString();

        // mall
        s.userRoute("shop/getCategory", r -> byId(st.table("shopCategories")));
        s.userRoute("shop/goodsListByCategory", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject g : onSale(st)) if (String.valueOf(r.str("categoryId")).equals(Store.s(g, "categoryId"))) out.add(Store.pick(g, GOODS));
            return r.page(out);
        });
        s.userRoute("shop/recommend", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject g : bestSellers(st, onSale(st), 0)) out.add(Store.pick(g, GOODS));
            return out;
        });
        s.userRoute("shop/goodsDetail", r -> {
            JsonObject g = find(st.table("goods"), r.str("goodsId"));
            if (g == null || Store.d(g, "status") != 1) throw new Refusal("商品不存在或已下架");
            return Store.pick(g, GOODS);
        });

        // products
        s.userRoute("product/productType", r -> {
            List<JsonObject> out = byId(st.table("productTypes"));
            JsonObject all = new JsonObject();
            all.addProperty("id", 0);
            all.addProperty("categoryName", "全部");
            out.add(0, all);
            return out;
        });
        s.userRoute("product/list", r -> products(st, st.table("products")));
        s.userRoute("product/getProductListByCategory", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject p : st.table("products")) if (String.valueOf(r.str("categoryId")).equals(Store.s(p, "categoryId"))) out.add(p);
            return products(st, out);
        });
        s.userRoute("product/getHotProductList", r -> products(st, bestSellers(st, st.table("products"), 1)));
        s.userRoute("product/Detail", r -> {
            JsonObject p = find(st.table("products"), r.str("id"));
            if (p == null) throw new Refusal("产品不存在");
            return Store.pick(p, "id", "productName", "describe", "price", "thumbImg", "sliderImg");
        });

        // cart: one row per item; upBuyCart / backBuyCart add or take "number"
        s.userRoute("cart/cartCount", r -> st.rowsOf("cart", r.user).stream().mapToInt(c -> (int) Store.d(c, "number")).sum());
        s.userRoute("cart/list", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : r.page(st.rowsOf("cart", r.user))) out.add(Store.pick(c, "id", "title", "icon", "price", "number"));
            return out;
        });
        s.userRoute("cart/addBuyCart", r -> {
            String id = r.str("goodsId");
            JsonObject item = find(st.table("goods"), id), row = null;
            if (item == null) item = find(st.table("products"), id);
            else if (Store.d(item, "status") != 1) item = null;
            if (item == null) throw new Refusal("商品不存在或已下架");
            for (JsonObject c : st.rowsOf("cart", r.user)) if (id.equals(Store.s(c, "goodsId"))) row = c;
            if (row != null) {
                row.addProperty("number", (int) Store.d(row, "number") + 1);
                return null;
            }
            row = new JsonObject();
            row.addProperty("goodsId", id);
            row.addProperty("title", item.has("goodsName") ? Store.s(item, "goodsName") : Store.s(item, "productName"));
            row.addProperty("icon", Store.s(item, "thumbImg"));
            row.addProperty("price", Store.d(item, "price"));
            row.addProperty("number", 1);
            st.add("cart", r.user, row);
            return null;
        });
        s.userRoute("cart/upBuyCart", r -> addToRow(st, r, 1));
        s.userRoute("cart/backBuyCart", r -> addToRow(st, r, -1));
        s.userRoute("cart/delGoods", r -> {
            st.table("cart").remove(cartRow(st, r));
            return null;
        });

        // coupons
        s.userRoute("coupon/getCouponList", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : r.page(st.rowsOf("coupons", r.user))) out.add(coupon(c));
            return out;
        });
        s.userRoute("coupon/getUseCoupon", r -> {
            int type = r.num("orderType", 0);
            JsonObject item = item(st, type, r.str("productId"));
            double amount = Store.d(item, "price") * Math.max(1, r.num("productNum", 1));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : st.rowsOf("coupons", r.user)) if (usable(c, type, amount) == null) out.add(coupon(c));
            return r.page(out);
        });

        // orders
        s.userRoute("order/createOrder", r -> {
            User u = r.user;
            JsonObject addr = find(st.rowsOf("addresses", u), r.str("addressId"));
            if (addr == null) throw new Refusal("请选择收货地址");
            int type = r.num("orderType", 0), num = r.num("goodsNum", 1);
            JsonObject item = item(st, type, r.str("goodsId"));
            if (num < 1) throw new Refusal("购买数量不能少于1");
            double price = Store.d(item, "price"), total = price * num, off = 0;
            int points = type == 0 ? (int) Store.d(item, "points") * num : 0;
            JsonObject c = null;
            if (r.str("couponId") != null && !r.str("couponId").isEmpty()) {
                c = find(st.rowsOf("coupons", u), r.str("couponId"));
                String why = c == null ? "优惠券不存在" : usable(c, type, total);
                if (why != null) throw new Refusal(why);
                if (Store.d(c, "couponUnit") > 0) off = Math.min(total, Store.d(c, "couponPrice"));
                else points = Math.max(0, points - (int) Store.d(c, "couponPrice"));
            }
            if (points > u.integral) throw new Refusal("积分不足");
            JsonObject o = new JsonObject();
            o.addProperty("orderType", type);
            o.addProperty("goodsId", Store.s(item, "id"));
            o.addProperty("name", type == 0 ? Store.s(item, "goodsName") : Store.s(item, "productName"));
            o.addProperty("thumbImg", Store.s(item, "thumbImg"));
            o.addProperty("goodsCount", num);
            o.addProperty("price", price);
            o.addProperty("points", points);
            o.addProperty("totalAmount", round(total));
            o.addProperty("freightAmount", 0);
            o.addProperty("couponAmount", round(off));
            o.addProperty("payAmount", round(total - off));
            if (c != null) o.addProperty("couponId", Store.s(c, "id"));
            o.addProperty("status", "0");
            o.addProperty("receiverName", Store.s(addr, "realName"));
            o.addProperty("receiverPhone", Store.s(addr, "phone"));
            o.addProperty("receiverProvince", Store.s(addr, "province"));
            o.addProperty("receiverCity", Store.s(addr, "city"));
            o.addProperty("receiverRegion", Store.s(addr, "district"));
            o.addProperty("detailAddress", Store.s(addr, "detail"));
            st.add("orders", u, o);
            o.addProperty("orderSn", "JNB" + Store.now().replaceAll("\\D", "").substring(0, 8) + Store.s(o, "id"));
            return Store.s(o, "id");
        });
        s.userRoute("order/orderList", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject o : st.rowsOf("orders", r.user)) if (Store.d(o, "orderType") == r.num("orderType", 0)) out.add(Store.pick(o, ORDER));
            return r.page(out);
        });
        s.userRoute("order/orderDetail", r -> Store.pick(order(st, r), ORDER));
        s.userRoute("order/orderPay", r -> {
            User u = r.user;
            JsonObject o = order(st, r);
            if (!"0".equals(Store.s(o, "status"))) throw new Refusal("订单已支付或已关闭");
            int type = (int) Store.d(o, "orderType"), points = (int) Store.d(o, "points");
            double pay = Store.d(o, "payAmount");
            JsonObject c = find(st.rowsOf("coupons", u), Store.s(o, "couponId"));
            if (c != null && Store.d(c, "status") != 0) throw new Refusal("优惠券已使用或已过期");
            if (points > u.integral) throw new Refusal("积分不足");
            String sn = Store.s(o, "orderSn"), nonce = UUID.randomUUID().toString().replace("-", "");
            switch (r.num("payType", 0)) {
                case 1: {
                    String biz = "{\"out_trade_no\":\"" + sn + "\",\"total_amount\":\"" + Store.money(pay) + "\",\"subject\":\""
                            + Store.s(o, "name") + "\",\"product_code\":\"QUICK_MSECURITY_PAY\"}";
                    String q = "app_id=" + aliAppId + "&biz_content=" + URLEncoder.encode(biz, StandardCharsets.UTF_8)
                            + "&charset=utf-8&method=alipay.trade.app.pay&sign_type=RSA2&timestamp="
                            + URLEncoder.encode(Store.now(), StandardCharsets.UTF_8) + "&version=1.0";
                    // The sign is a bare Base64 SHA-256 hash of the query, not the SHA256withRSA
                    // signature under a merchant private key that Alipay's sign_type=RSA2 calls
                    // for, so Alipay would reject this order string.
                    return q + "&sign=" + URLEncoder.encode(digest(q), StandardCharsets.UTF_8);
                }
                case 2: {
                    JsonObject p = new JsonObject();
                    p.addProperty("appId", wxAppId);
                    // The partnerid is a fixed value and the prepayId is made up here, where
                    // WeChat Pay issues a real prepay id from its unified order call. The paySign
                    // is a bare SHA-256 hash of prepayId and nonce, not a merchant-key signature
                    // over appId, timeStamp, nonceStr and prepayId, so the WeChat SDK would not
                    // accept it.
                    p.addProperty("partnerid", "1600000001");
                    p.addProperty("prepayId", "wx" + sn + nonce.substring(0, 8));
                    p.addProperty("packagePlus", "Sign=WXPay");
                    p.addProperty("nonceStr", nonce);
                    p.addProperty("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
                    p.addProperty("paySign", digest(Store.s(p, "prepayId") + nonce));
                    o.addProperty("prepayId", Store.s(p, "prepayId"));
                    return p;
                }
                case 3:
                    if (pay > u.balance + 1e-9) throw new Refusal("余额不足");
                    u.balance = round(u.balance - pay);
                    u.integral -= points;
                    if (c != null) c.addProperty("status", 1);
                    if (points > 0) {
                        JsonObject log = new JsonObject();
                        log.addProperty("content", "商城兑换 " + Store.s(o, "name"));
                        log.addProperty("money", "-" + points);
                        st.add("integralLog", u, log);
                    }
                    o.addProperty("payType", 3);
                    o.addProperty("paidBalance", pay);
                    o.addProperty("paidPoints", points);
                    o.addProperty("status", type == 1 ? "1" : "2");
                    return new JsonObject();
                default:
                    throw new Refusal("请选择支付方式");
            }
        });
        s.userRoute("order/cancelOrder", r -> close(st, r, "0", "1", "2"));
        s.userRoute("order/returnOrder", r -> close(st, r, "3"));
    }

    /** Voids an order in one of the given states, giving back what its payment took. */
    private static Object close(Store st, StubServer.Req r, String... from) {
        JsonObject o = order(st, r);
        if (!List.of(from).contains(Store.s(o, "status"))) throw new Refusal("当前订单状态不能进行此操作");
        r.user.balance = round(r.user.balance + Store.d(o, "paidBalance"));
        r.user.integral += (int) Store.d(o, "paidPoints");
        JsonObject c = find(st.rowsOf("coupons", r.user), Store.s(o, "couponId"));
        if (c != null && !"0".equals(Store.s(o, "status"))) c.addProperty("status", 0);
        o.addProperty("paidBalance", 0);
        o.addProperty("paidPoints", 0);
        o.addProperty("status", "5");
        return null;
    }

    private static Object addToRow(Store st, StubServer.Req r, int sign) {
        JsonObject c = cartRow(st, r);
        int n = (int) Store.d(c, "number") + sign * r.num("number", 1);
        if (n < 1) throw new Refusal("商品数量不能少于1件");
        c.addProperty("number", n);
        return null;
    }

    private static JsonObject cartRow(Store st, StubServer.Req r) {
        JsonObject c = find(st.rowsOf("cart", r.user), r.str("id"));
        if (c == null) throw new Refusal("购物车中没有该商品");
        return c;
    }

    private static JsonObject order(Store st, StubServer.Req r) {
        JsonObject o = find(st.rowsOf("orders", r.user), r.str("orderId"));
        if (o == null) throw new Refusal("订单不存在");
        return o;
    }

    /** The goods on sale (orderType 0) or the product (1) of an order. */
    private static JsonObject item(Store st, int orderType, String id) {
        JsonObject item = find(st.table(orderType == 0 ? "goods" : "products"), id);
        if (item == null || orderType == 0 && Store.d(item, "status") != 1) throw new Refusal("商品不存在或已下架");
        return item;
    }

    /** Why a coupon can't be used on an order of the type and amount, or null if it can. */
    private static String usable(JsonObject c, int orderType, double amount) {
        if (Store.d(c, "status") != 0 || expired(c)) return "优惠券已使用或已过期";
        if (Store.d(c, "couponUnit") == 0 && orderType != 0) return "积分抵扣券仅限商城商品";
        if (amount < Store.d(c, "minAmount")) return "未满足优惠券使用门槛";
        return null;
    }

    private static boolean expired(JsonObject c) {
        return Store.d(c, "status") == 2 || Store.today().compareTo(Store.s(c, "endTime")) > 0;
    }

    /** CouponInfo of a coupon row. */
    private static JsonObject coupon(JsonObject c) {
        JsonObject o = Store.pick(c, "couponTitle", "couponPrice", "couponUnit", "sourceKey", "startTime", "endTime");
        o.addProperty("couponId", Integer.parseInt(Store.s(c, "id")));
        o.addProperty("isInvalid", expired(c) ? 1 : 0);
        o.addProperty("isUsed", Store.d(c, "status") == 1 ? 1 : 0);
        return o;
    }

    /** ProductInfo rows, each with its type's name. */
    private static List<JsonObject> products(Store st, List<JsonObject> rows) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : rows) {
            JsonObject o = Store.pick(p, "id", "productName", "describe", "price", "vipPrice", "thumbImg");
            JsonObject t = find(st.table("productTypes"), Store.s(p, "categoryId"));
            if (t != null) o.add("categoryName", t.get("categoryName"));
            out.add(o);
        }
        return out;
    }

    /** The rows that paid orders of the type bought, most units first. */
    private static List<JsonObject> bestSellers(Store st, List<JsonObject> rows, int orderType) {
        Map<String, Integer> sold = new HashMap<>();
        for (JsonObject o : st.table("orders")) {
            if (Store.d(o, "orderType") != orderType || List.of("0", "4", "5").contains(Store.s(o, "status"))) continue;
            sold.merge(Store.s(o, "goodsId"), (int) Store.d(o, "goodsCount"), Integer::sum);
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject g : rows) if (sold.containsKey(Store.s(g, "id"))) out.add(g);
        out.sort(Comparator.comparing((JsonObject g) -> -sold.get(Store.s(g, "id"))));
        return out;
    }

    private static List<JsonObject> onSale(Store st) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject g : st.table("goods")) if (Store.d(g, "status") == 1) out.add(g);
        return out;
    }

    private static List<JsonObject> byId(List<JsonObject> rows) {
        List<JsonObject> out = new ArrayList<>(rows);
        out.sort(Comparator.comparingDouble(x -> Store.d(x, "id")));
        return out;
    }

    private static JsonObject find(List<JsonObject> rows, String id) {
        for (JsonObject x : rows) if (id != null && id.equals(Store.s(x, "id"))) return x;
        return null;
    }

    private static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    private static String digest(String s) {
        try {
            return Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
