/*
 * Parses one JSON-RPC style request on its own thread and dispatches it by method name to
 * BillingListener's request methods, passing the id through so each reply can be matched. An
 * unknown method gets an error reply with code -32601 that carries the id. Any JSON error,
 * including a missing method or id, gets a -32700 parse error reply with a null id.
 */
package com.rensanex.billing;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class RpcThread extends Thread {
    final BillingListener listener;
    final String json;

    RpcThread(BillingListener listener, final String json) {
        this.listener = listener;
        this.json = json;
    }

    @Override
    public void run() {
        try {
            JSONObject object = new JSONObject(json);
            String method = object.getString("method");
            // id must be an integer; for example
            // {"method":"RequestPurchase","id":4,"params":["gold"]} leads to requestPurchase(4,
            // "gold").
            int id = object.getInt("id");
            if (method.equals("RequestProducts")) {
                JSONArray params = object.getJSONArray("params");
                List<String> list = new ArrayList<String>();
                for (int i = 0; i < params.length(); ++i) {
                    list.add(params.getString(i));
                }
                String[] skuArray = list.toArray(new String[list.size()]);
                listener.requestProducts(id, skuArray);
            } else if (method.equals("RequestPurchase")) {
                JSONArray params = object.getJSONArray("params");
                // Only the first parameter is used; an empty params array throws a JSONException
                // and ends in the parse-error reply.
                String sku = params.getString(0);
                listener.requestPurchase(id, sku);
            } else if (method.equals("RequestUnfulfilledPurchases")) {
                listener.requestUnfulfilledPurchases(id);
            } else if (method.equals("RequestFulfill")) {
                JSONArray params = object.getJSONArray("params");
                String sku = params.getString(0);
                listener.requestFulfill(id, sku);
            } else {
                JSONObject error = new JSONObject();
                error.put("code", -32601);
                error.put("message", "Method not found");
                JSONObject rpcResult = new JSONObject();
                rpcResult.put("id", id);
                rpcResult.put("error", error);
                listener.onRPC(rpcResult.toString());
            }
        } catch (JSONException exception) {
            // The id is null here because parsing may have failed before the id was read.
            listener.onRPC("{\"error\": {\"code\": -32700, \"message\": \"Parse error\"}, \"id\": null}");
        }
    }
}
