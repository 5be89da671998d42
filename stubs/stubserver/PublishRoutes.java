// Stands in for the app's REST backend: its publish endpoints, with their own state from seed-publish.json.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/** A game's regions with their servers, its listing template, and a user's own listing as a draft to edit. */
final class PublishRoutes {

    private final JsonObject regions;
    private final JsonObject templates;
    /** Listings: their fields plus user_id and values (item_value_id to a text, or "1" for a picked option). */
    private final JsonArray goods;
    private final ListingRoutes listing;

    private PublishRoutes(JsonObject seed, ListingRoutes listing) {
        this.listing = listing;
        regions = seed.getAsJsonObject("regions");
        templates = seed.getAsJsonObject("templates");
        goods = seed.getAsJsonArray("goods");
    }

    static PublishRoutes register(StubServer server) {
        PublishRoutes routes = new PublishRoutes(Store.seed("seed-publish.json", JsonObject.class), server.listing);
        server.route("GET", "/game/serverList", false, r -> perGame(routes.regions, r.param("game_id")));
        server.route("GET", "/goods/addInfo", false, r -> routes.template(r, r.param("game_id")));
        server.route("GET", "/goods/editInfo", true, routes::editInfo);
        return routes;
    }

    /** The server's name, or the region's when no server is chosen (id 0); null when unknown. */
    String serverName(int gameId, int regionId, int serverId) {
        JsonElement game = regions.get(String.valueOf(gameId));
        if (game == null) return null;
        for (JsonElement r : game.getAsJsonArray()) {
            JsonObject region = r.getAsJsonObject();
            if (region.get("id").getAsInt() != regionId) continue;
            if (serverId == 0) return region.get("name").getAsString();
            for (JsonElement e : region.has("server") ? region.getAsJsonArray("server") : new JsonArray()) {
                if (e.getAsJsonObject().get("id").getAsInt() == serverId) return e.getAsJsonObject().get("name").getAsString();
            }
        }
        return null;
    }

    /**
     * The listing (a submitted one first, else a seeded one) with its game's template filled from
     * its saved values; only its owner may read it.
     */
    private Object editInfo(Request request) {
        JsonObject found = submitted(request.param("goods_id"));
        if (found == null) {
            for (JsonElement e : goods) {
                JsonObject g = e.getAsJsonObject();
                if (g.get("id").getAsString().equals(request.param("goods_id"))) found = g;
            }
        }
        if (found == null || !found.get("user_id").getAsString().equals(request.user.id)) {
            throw new StubServer.ApiError(404, "商品不存在");
        }
        JsonObject answer = found.deepCopy();
        answer.remove("user_id");
        JsonObject values = answer.remove("values").getAsJsonObject();
        JsonObject template = template(request, found.get("game_id").getAsString());
        for (String step : new String[] {"stepOne", "stepTwo"}) {
            for (JsonElement e : template.getAsJsonArray(step)) {
                JsonObject item = e.getAsJsonObject();
                for (JsonElement v : item.getAsJsonArray("itemValueList")) {
                    JsonObject value = v.getAsJsonObject();
                    JsonElement saved = values.get(value.get("item_value_id").getAsString());
                    if (saved == null) continue;
                    if (item.get("mode").getAsInt() == 1) value.add("value", saved);
                    else value.addProperty("selected", 1);
                }
            }
        }
        answer.add("gameItemMap", template);
        return answer;
    }

    /** A listing submitted through goods/submit, in the seed's form (id, user_id, values, imgList); null if none. */
    private JsonObject submitted(String goodsId) {
        for (JsonObject sent : listing.listings) {
            if (!sent.get("goods_id").getAsString().equals(goodsId)) continue;
            JsonObject g = sent.deepCopy();
            g.add("id", g.remove("goods_id"));
            g.add("user_id", g.remove("seller_id"));
            g.add("imgList", g.remove("img_list"));
            JsonObject values = new JsonObject();
            JsonElement items = g.remove("itemList");
            for (JsonElement item : items == null ? new JsonArray() : items.getAsJsonArray()) {
                for (JsonElement v : item.getAsJsonObject().getAsJsonArray("value_list")) {
                    values.add(v.getAsJsonObject().get("item_value_id").getAsString(), v.getAsJsonObject().get("value"));
                }
            }
            g.add("values", values);
            return g;
        }
        return null;
    }

    /** The game's listing template, its items' explain images as links on the request's host. */
    private JsonObject template(Request request, String gameId) {
        JsonObject template = perGame(templates, gameId).getAsJsonObject();
        for (String step : new String[] {"stepOne", "stepTwo"}) {
            for (JsonElement e : template.getAsJsonArray(step)) {
                JsonObject item = e.getAsJsonObject();
                if (item.has("img")) item.addProperty("img", request.base + item.get("img").getAsString());
            }
        }
        return template;
    }

    /** A copy of the game's entry, so answers never share state with the seed. */
    private static JsonElement perGame(JsonObject byGame, String gameId) {
        if (gameId == null || gameId.isBlank()) throw new StubServer.ApiError(400, "缺少游戏id");
        JsonElement entry = byGame.get(gameId.trim());
        if (entry == null) throw new StubServer.ApiError(404, "游戏不存在");
        return entry.deepCopy();
    }
}
