/* Backend stand-in: registers each area's commands (one class an area). */
package backend;

final class Areas {
    static void registerAll(Backend b) {
        ConfigArea.register(b);
        AccountArea.register(b);
        ArtArea.register(b);
        MusicArea.register(b);
        PayArea.register(b);
        BookArea.register(b);
        TrendsArea.register(b);
        SettingArea.register(b);
    }
}
