/*
 * Holds JSON command templates with upper-case placeholder tokens, plus small methods that fill
 * them with String.replace and send them through HttpManager.requestGET. Every method uses GET, so
 * the filled command travels URL-encoded in the query string and comes back to the callback as
 * urlLast. Values are inserted without escaping: unquoted slots such as ARTISTID, SONGID and IDS
 * need numbers or other valid JSON, and quoted slots such as NAME or ID must not contain a double
 * quote.
 */
package com.mivivel.csdplatform.lib.http;

public class MusicRequestService {

    /**
     * pagesize is the quoted string "10" here and "150" in the artist templates, but the bare
     * number 50 in the list templates; the server receives each exactly as written.
     */
    public static String songUrl = "{\"command\":\"song_getlist\",\"data\":{\"pagesize\":\"10\"}}";

    public static String songUrlOfArtist = "{\"command\":\"song_getlist\",\"data\":{\"pagesize\":\"150\",\"filter\":{\"artistid\":ARTISTID}},\"extra\":null}";

    /**
     * Both ARTISTID and the mixed-case ALBumid token are replaced by requestAetistSongListAlub;
     * the album id lands inside quotes and the artist id does not.
     */
    public static String songUrlOfArtistAlbu = "{\"command\":\"song_getlist\",\"data\":{\"pagesize\":\"150\",\"filter\":{\"artistid\":ARTISTID,\"albumid\":\"ALBumid\"}},\"extra\":null}";

    public static String artistList = "{\"command\":\"artist_getlist\",\"data\":{\"pagesize\":50,\"filter\":[]},\"extra\":null}";

    public static String addSongToList = "{\"command\":\"usersonglist_add\",\"data\":{\"song_list_id\":SONGLISTID,\"song_id\":[SONGID]},\"extra\":null}";

    public static String deleteSongToList = "{\"command\":\"usersonglist_remove\",\"data\":{\"song_list_id\":SONGLISTID,\"song_id\":[SONGID]},\"extra\":null}";

    public static String getUserSongList = "{\"command\":\"usersonglist_getlist\",\"data\":{},\"extra\":null}";

    /**
     * Filled by requestCreateSongList, NAME first and then CONTENT; since replace substitutes
     * every occurrence, a name that itself contains "CONTENT" is rewritten by the second replace
     * as well.
     */
    public static String usersonglist_create = "{\"command\":\"usersonglist_create\",\"data\":{\"name\":\"NAME\",\"content\":\"CONTENT\"},\"extra\":null}";

    /**
     * IDS is filled verbatim inside brackets, so "3,7" becomes {"id":[3,7]} and several songs can
     * be requested at once.
     */
    public static String getSongInfo = "{\"command\":\"song_getinfo\",\"data\":{\"id\":[IDS]},\"extra\":null}";

    public static String getpriorlist = "{\"command\":\"concert_getpriorlist\",\"data\":{\"pagesize\":50,\"next_cursor\":0},\"extra\":null}";

    public static String getActivitieslist = "{\"command\":\"trends_getpriorlist\",\"data\":{\"pagesize\":50,\"next_cursor\":0},\"extra\":null}";

    public static String getactiveslist = "{\"command\":\"trends_getflatlist\",\"data\":{\"pagesize\":50,\"next_cursor\":0},\"extra\":null}";

    public static String getablumList = "{\"command\":\"album_getlist\",\"data\":{\"pagesize\":50,\"next_cursor\":0,\"filter\":{\"artistid\":ID}},\"extra\":null}";

    /**
     * replace("ID", ...) hits only the placeholder, because the key "id" is lower-case and
     * String.replace is case-sensitive.
     */
    public static String getablumInfo = "{\"command\":\"album_getinfo\",\"data\":{\"id\":[ID]},\"extra\":null}";

    /**
     * Here the id sits inside quotes, and extra is an empty string rather than null as in the
     * other templates; the next template has the same shape.
     */
    public static String zhibfubao = "{\"command\":\"alipay_genprepay\",\"data\":{\"target_id\":\"ID\"},\"extra\":\"\"}";

    public static String weichart = "{\"command\":\"wexinpay_genprepay\",\"data\":{\"target_id\":\"ID\"},\"extra\":\"\"}";

    /**
     * 获取动态列表
     *
     * @param callBack
     */
    public static void requestActivitieslist(HttpCallBack callBack) {
        HttpManager.requestGET(getActivitieslist, callBack);
    }

    /**
     * 添加歌曲到列表
     *
     * @param songId
     * @param callBack
     */
    public static void requestAddSongToList(String songId, String songListId,
                                            HttpCallBack callBack) {
        // Example: songId "12" and songListId "3" give {"song_list_id":3,"song_id":[12]}.
        HttpManager.requestGET(addSongToList.replace("SONGID", songId).replace(
                "SONGLISTID", songListId), callBack);
    }

    /**
     * 获取歌手歌曲列表
     *
     * @param id
     * @param callBack
     */
    public static void requestAetistSongList(String id, HttpCallBack callBack) {
        HttpManager.requestGET(songUrlOfArtist.replace("ARTISTID", id), callBack);
    }

    /**
     * The artist id is replaced first, then the album id; e.g. id "5" and subid "9" give
     * "filter":{"artistid":5,"albumid":"9"}.
     */
    public static void requestAetistSongListAlub(String id, String subid, HttpCallBack callBack) {
        HttpManager.requestGET(
                songUrlOfArtistAlbu.replace("ARTISTID", id).replace("ALBumid", subid), callBack);
    }

    /**
     * 获取专辑信息
     *
     * @param id
     * @param callBack
     */
    public static void requestAritiesAlbumInfo(String id, HttpCallBack callBack) {
        HttpManager.requestGET(getablumInfo.replace("ID", id), callBack);
    }

    /**
     * 获取专辑列表
     *
     * @param id
     * @param callBack
     */
    public static void requestAritiesAlbumList(String id, HttpCallBack callBack) {
        HttpManager.requestGET(getablumList.replace("ID", id), callBack);
    }

    /**
     * 获取歌手列表
     *
     * @param callBack
     */
    public static void requestArtistList(HttpCallBack callBack) {
        HttpManager.requestGET(artistList, callBack);
    }

    public static void requestCreateSongList(String name, String content, HttpCallBack callBack) {
        HttpManager.requestGET(usersonglist_create.replace("NAME", name).replace("CONTENT",
                content), callBack);
    }

    /**
     * 删除指定歌曲
     *
     * @param songId
     * @param callBack
     */
    public static void requestDeleteSongToList(String songId, String songListId,
                                               HttpCallBack callBack) {
        HttpManager.requestGET(deleteSongToList.replace("SONGID", songId).replace(
                "SONGLISTID", songListId), callBack);
    }

    /**
     * 获取现场动态
     *
     * @param callBack
     */
    public static void requestGetactiveslist(HttpCallBack callBack) {
        HttpManager.requestGET(getactiveslist, callBack);
    }

    /**
     * 获取演唱会列表
     *
     * @param callBack
     */
    public static void requestPriorlist(HttpCallBack callBack) {
        HttpManager.requestGET(getpriorlist, callBack);
    }

    /**
     * 获取歌曲列表
     *
     * @param callBack
     */
    public static void requestSongList(HttpCallBack callBack) {
        HttpManager.requestGET(songUrl, callBack);
    }

    public static void requestWeichartInfos(String id, HttpCallBack callBack) {
        HttpManager.requestGET(weichart.replace("ID", id), callBack);
    }

    /**
     * 获取支付宝预支付信息
     *
     * @param id
     * @param callBack
     */
    public static void requestZhiFubaoInfos(String id, HttpCallBack callBack) {
        HttpManager.requestGET(zhibfubao.replace("ID", id), callBack);
    }

    public static void requestgetSongInfos(String songId, HttpCallBack callBack) {
        HttpManager.requestGET(getSongInfo.replace("IDS", songId), callBack);
    }

    /**
     * 获取用户歌单
     *
     * @param callBack
     */
    public static void requestgetUserSongToList(HttpCallBack callBack) {
        HttpManager.requestGET(getUserSongList, callBack);
    }

}
