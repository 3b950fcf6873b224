/* Backend stand-in: users, login, sign-up, verify codes, third-party login. */
package backend;

import java.security.SecureRandom;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

final class AccountArea {
    private static final SecureRandom RANDOM = new SecureRandom();

    static void register(Backend b) {
        // address is the phone; the code goes out as an SMS would (here: the console) and is kept per phone.
        b.register("user_sendverifycode", call -> {
            String phone = call.str("address");
            if (phone == null || phone.trim().isEmpty()) throw new Backend.Fail("400", "address missing");
            // user_resetpwd finds the phone by the code alone, so no two phones hold the same code.
            String code;
            synchronized (b.codes) {
                do code = String.format("%06d", RANDOM.nextInt(1000000)); while (b.codes.containsValue(code));
                b.codes.put(phone.trim(), code);
            }
            System.out.println("[sms to " + phone.trim() + "] verify code: " + code);
            return null;
        });
        // The app sends no code when it registers, so none is checked.
        b.register("user_register", call -> {
            String phone = call.str("phone"), pwd = call.str("pwd");
            if (phone == null || phone.isEmpty() || pwd == null || pwd.isEmpty()) throw new Backend.Fail("400", "phone and pwd needed");
            synchronized (b.users) {
                if (b.users.containsKey(phone)) throw new Backend.Fail("400", "phone already registered");
                Map<String, Object> u = newUser(b, call.str("name"), phone, call.str("nick_name"));
                for (String k : new String[] {"real_name", "sex", "email", "address"}) u.put(k, call.str(k));
                u.put("__pwd", pwd);
                b.users.put(phone, u);
                return Backend.map("user_info", info(u, null));
            }
        });
        b.register("login_login", call -> {
            Map<String, Object> u = b.users.get(String.valueOf(call.str("phone")));
            if (u == null || u.get("__pwd") == null || !u.get("__pwd").equals(call.str("pwd"))) throw new Backend.Fail("201", "phone or password wrong");
            return Backend.map("user_info", info(u, login(b, u)));
        });
        // The code alone says whose password changes: it is the one last sent to that phone.
        b.register("user_resetpwd", call -> {
            String code = call.str("code"), pwd = call.str("pwd");
            if (pwd == null || pwd.isEmpty()) throw new Backend.Fail("202", "pwd missing");
            for (Map.Entry<String, String> e : b.codes.entrySet()) {
                Map<String, Object> u = b.users.get(e.getKey());
                if (e.getValue().equals(code) && u != null && b.codes.remove(e.getKey(), code)) {
                    u.put("__pwd", pwd);
                    return null;
                }
            }
            throw new Backend.Fail("202", "verify code wrong");
        });
        // A third-party account is keyed by its type and openid (the screen name when the platform gives no openid).
        b.register("login_loginthirdside", call -> {
            Object raw = call.data.get("thirdside_userinfo");
            String type = call.str("thirdside_type");
            if (!(raw instanceof Map) || type == null) throw new Backend.Fail("400", "thirdside_userinfo and thirdside_type needed");
            Map<?, ?> third = (Map<?, ?>) raw;
            Object id = third.get("openid") != null ? third.get("openid") : third.get("screen_name");
            if (id == null) throw new Backend.Fail("400", "no third-party id");
            Map<String, Object> u;
            synchronized (b.users) {
                u = b.users.computeIfAbsent(type + ":" + id, k -> newUser(b, null, null, str(third.get("screen_name"))));
                u.put("sex", str(third.get("gender")));
                u.put("address", str(third.get("location")));
                u.put("headimgurl", str(third.get("profile_image_url")));
            }
            return Backend.map("user_info", info(u, login(b, u)));
        });
    }

    private static Map<String, Object> newUser(Backend b, String name, String phone, String nick) {
        Map<String, Object> u = new LinkedHashMap<>();
        u.put("id", String.valueOf(b.users.size() + 1));
        u.put("name", name);
        u.put("phone", phone);
        u.put("nick_name", nick);
        u.put("avatar_uri", null);
        return u;
    }

    private static String login(Backend b, Map<String, Object> u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        b.tokens.put(token, u);
        return token;
    }

    /** The user as the app reads it (User.java): every field but the private "__" ones, plus auth_token. */
    static Map<String, Object> info(Map<String, Object> u, String token) {
        Map<String, Object> m = new LinkedHashMap<>();
        u.forEach((k, v) -> { if (!k.startsWith("__")) m.put(k, v); });
        m.put("auth_token", token);
        return m;
    }

    private static String str(Object o) { return o == null ? null : String.valueOf(o); }
}
