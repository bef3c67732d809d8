/*
 * Exercises the JukeboxMusicPlayer plugin through typed Console lines, now including its disc list
 * from active-musicdiscs, the jukebox menu and refusals to the console, and compares what each
 * sender received. Every test begins with config.yml deleted, so defaults apply, and with Steve
 * and Alex online without permission nodes. restartWith swaps in a written config, after which the
 * tests join players again before using them. The assertions expect heard to hold only what the
 * latest typed line delivered.
 */
package nl.torbevex.jukeboxmusicplayer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import standin.Console;

/** Each job of the plugin, typed into the stand-in server's console as an admin would. */
class JukeboxMusicPlayerTest {

    static final Path CONFIG = Path.of("plugins", "JukeboxMusicPlayer", "config.yml");
    static final String SAYS = "message: §9[§aJMP§9] ";
    /**
     * Prefix of messages to the console, which differs from the player prefix SAYS.
     */
    static final String CONSOLE_SAYS = "message: §a| §9JMP: ";
    static final String CAT = "effect: RECORD_PLAY MUSIC_DISC_CAT";
    static final String NOTES = "particle: NOTE 10";

    Console console;

    @BeforeEach
    void start() throws Exception {
        Files.deleteIfExists(CONFIG);
        console = new Console(getClass().getClassLoader());
        console.type("join Steve");
        console.type("join Alex");
    }

    @AfterEach
    void stop() {
        console.stop();
    }

    /**
     * Stop, write, start, in that order, so the new Console's plugin loads the written text; the
     * console list then begins with that start's enable line.
     */
    void restartWith(String config) throws Exception {
        console.stop();
        Files.writeString(CONFIG, config);
        console = new Console(getClass().getClassLoader());
    }

    List<String> heard(String name) {
        return console.sender(name).received;
    }

    /**
     * One perm line per node, e.g. give("Steve", "play", "play.toall") types two.
     */
    void give(String name, String... nodes) {
        for (String node : nodes) {
            console.type(name + " perm jukeboxmusicplayer." + node);
        }
    }

    @Test
    void enableLoadsTheConfiguredDiscs() throws Exception {
        console.stop();
        console = new Console(getClass().getClassLoader());
        // 15 is the disc count of the default active-musicdiscs, logged right after the enable
        // line.
        assertEquals(List.of("message: §a+ §9JukeboxMusicPlayer: 1.0", CONSOLE_SAYS + "§aloaded §915§a music discs!"),
                heard("CONSOLE"));
        // The default join disc, which joiningPlayerHearsJoinSoundAndJoinDisc expects to hear.
        assertTrue(Files.readString(CONFIG).contains("join-musicdisc: MUSIC_DISC_CAT"));
        assertTrue(Files.exists(Path.of("plugins", "bStats", "config.yml")));
    }

    @Test
    void invalidConfigIsReportedAndRefusesTheMenu() throws Exception {
        // Several faults at once: an unknown join sound, a join disc the plugin rejects, and a
        // disc list mixing a valid disc, a non-disc and an unknown name.
        restartWith("prefix: '&4Jukebox'\nactivate-join-sound: true\njoin-sound: NO_SUCH_SOUND\n"
                + "activate-join-musicdisc: true\njoin-musicdisc: MUSIC_DISC_FAR\n"
                + "active-musicdiscs: [MUSIC_DISC_CAT, BARRIER, MUSIC_DISC_NONE]\n");
        // The count 3 covers every listed entry, valid or not, and is logged before the per-entry
        // errors, which follow list order.
        assertEquals(List.of("message: §a+ §9JukeboxMusicPlayer: 1.0",
                CONSOLE_SAYS + "§cThe given join sound in the config.yml is not recognized! This means that the join sound is not working!",
                CONSOLE_SAYS + "§cThe given join music disc in the config.yml is not recognized! This means that the join music is not working!",
                CONSOLE_SAYS + "§aloaded §93§a music discs!",
                CONSOLE_SAYS + "§9BARRIER§c is not valid. See config.yml!",
                CONSOLE_SAYS + "§9MUSIC_DISC_NONE§c is not valid. See config.yml!"), heard("CONSOLE"));
        console.type("join Bob");
        // After their errors neither join effect plays, so Bob hears nothing.
        assertEquals(List.of(), heard("Bob"));
        give("Bob", "jukeboxmenu");
        console.type("Bob /jukeboxmenu");
        // An invalid entry in the list refuses the menu even with the jukeboxmenu node; the &4
        // prefix arrives as §4Jukebox.
        assertEquals(List.of("message: §4Jukebox §cThere is a incorrect music disc. See Console"), heard("Bob"));
        // The join sound is back to its default, so the join-disc error is the first line after
        // the enable line.
        restartWith("activate-join-musicdisc: true\njoin-musicdisc: MUSIC_DISC_NONE\nactive-musicdiscs: [MUSIC_DISC_NONE]\n");
        assertEquals(CONSOLE_SAYS + "§cThe given join music disc in the config.yml is not recognized! This means that the join music is not working!",
                heard("CONSOLE").get(1));
    }

    @Test
    void joiningPlayerHearsJoinSoundAndJoinDisc() throws Exception {
        console.type("join Bob");
        // The join sound comes before the join disc.
        assertEquals(List.of("sound: ENTITY_PLAYER_LEVELUP 1.0 1.0", "sound: MUSIC_DISC_CAT 1.0 1.0"), heard("Bob"));
        // With both switches false a joining player gets nothing.
        restartWith("activate-join-sound: false\nactivate-join-musicdisc: false\n");
        console.type("join Bob");
        assertEquals(List.of(), heard("Bob"));
    }

    @Test
    void playToSenderAndToAll() {
        give("Steve", "play", "play.toall");
        console.type("Steve /play music_disc_cat");
        // To the sender the argument is echoed as typed; a toall broadcast names the material in
        // upper case.
        assertEquals(List.of(CAT, SAYS + "§aPlaying§9 music_disc_cat§a to you!", NOTES), heard("Steve"));
        assertEquals(List.of(), heard("Alex"));
        console.type("Steve /play music_disc_cat toall");
        assertEquals(List.of(CAT, SAYS + "§9Steve§a is playing§9 MUSIC_DISC_CAT§a for you!", NOTES), heard("Alex"));
    }

    @Test
    void playRefusals() {
        console.type("Steve /play music_disc_cat");
        assertEquals(List.of(SAYS + "§cYou don't have permission for §aplay"), heard("Steve"));
        give("Steve", "play");
        console.type("Steve /play");
        assertEquals(List.of(SAYS + "§cYou have to specify a music disc!"), heard("Steve"));
        console.type("Steve /play barrier");
        // A material that is not a disc gets no reply.
        assertEquals(List.of(), heard("Steve"));
        console.type("Steve /play music_disc_cat everyone");
        // An unknown second argument is named back, in §a here where playhand uses §c.
        assertEquals(List.of(SAYS + "§9everyone§a is not a correct argument"), heard("Steve"));
        console.type("Steve /play music_disc_cat toall");
        // Without play.toall the refusal names toall.
        assertEquals(List.of(SAYS + "§cYou don't have permission for §atoall"), heard("Steve"));
    }

    @Test
    void playhandWithDiscAndWithEmptyHand() {
        console.type("Steve /playhand");
        assertEquals(List.of(SAYS + "§cYou don't have permission for §aplayhand"), heard("Steve"));
        give("Steve", "playhand");
        console.type("Steve /playhand");
        // Nothing has been held yet, and that hand counts as not holding a disc.
        assertEquals(List.of(SAYS + "§cYou can only play music disc's"), heard("Steve"));
        console.type("Steve hold music_disc_cat");
        console.type("Steve /playhand");
        assertEquals(List.of(CAT, SAYS + "§aPlaying§9 MUSIC_DISC_CAT§a to you!", NOTES), heard("Steve"));
        console.type("Steve /playhand toall");
        // With only playhand granted, toall is refused and the message names playhand.
        assertEquals(List.of(SAYS + "§cYou don't have permission for §aplayhand"), heard("Steve"));
        give("Steve", "playhand.toall");
        console.type("Steve /playhand toall");
        assertEquals(List.of(CAT, SAYS + "§9Steve§a is playing§9 MUSIC_DISC_CAT§a for you!", NOTES), heard("Alex"));
        console.type("Steve /playhand again");
        assertEquals(List.of(SAYS + "§9again§c is not a correct argument"), heard("Steve"));
    }

    @Test
    void stopmusicStopsRecordsAroundTheSender() {
        console.type("Steve /stopmusic");
        // Without the node nothing is sent, not even to Alex.
        assertEquals(List.of(), heard("Alex"));
        give("Steve", "stopmusic");
        console.type("Steve /stopmusic");
        // RECORD_PLAY with data 0 reaches Alex too; only Steve gets the chat message.
        assertEquals(List.of("effect: RECORD_PLAY 0", SAYS + "§aStopping all nearby music!"), heard("Steve"));
        assertEquals(List.of("effect: RECORD_PLAY 0"), heard("Alex"));
    }

    @Test
    void mainCommandForPlayerAndConsole() {
        List<String> information = List.of("message: §9JukeboxMusicPlayer: §aACTIVE", "message: §9Version: §a1.0",
                "message: §9Author: §a[torbevex]", "message: §9Website: §anull");
        // The main command needs no node and answers the console the same way as a player.
        console.type("Steve /jukeboxmusicplayer");
        assertEquals(information, heard("Steve"));
        console.type("/jukeboxmusicplayer");
        assertEquals(information, heard("CONSOLE"));
    }

    @Test
    void consoleIsRefusedThePlayerCommands() {
        // Each player-only command gives the console the same refusal, under the console prefix.
        for (String typed : new String[] {"/play music_disc_cat", "/playhand", "/stopmusic", "/jukeboxmenu"}) {
            console.type(typed);
            assertEquals(List.of(CONSOLE_SAYS + "§cYou are not a player"), heard("CONSOLE"));
        }
    }

    @Test
    void jukeboxmenuShowsTheDiscsAndClose() throws Exception {
        console.type("Steve /jukeboxmenu");
        assertEquals(List.of(SAYS + "§cYou don't have permission for §ajukeboxmenu"), heard("Steve"));
        // Two discs give an 18-slot menu: the discs in slots 0 and 1 in list order, and the
        // BARRIER close item in the last slot, 17.
        restartWith("active-musicdiscs: [MUSIC_DISC_CAT, MUSIC_DISC_FAR]\n");
        // The restart's new Console has to see Steve join before he can type.
        console.type("join Steve");
        give("Steve", "jukeboxmenu");
        console.type("Steve /jukeboxmenu");
        assertEquals(List.of("opened: §c§lJukebox Menu (18 slots) 0=1 MUSIC_DISC_CAT, 1=1 MUSIC_DISC_FAR, "
                + "17=1 BARRIER \"§cClose\""), heard("Steve"));
    }

    @Test
    void menuClicks() {
        give("Steve", "jukeboxmenu");
        console.type("Steve /jukeboxmenu");
        // With the 15 default discs slot 1 holds MUSIC_DISC_CAT, so the click plays it to Steve
        // and is then cancelled.
        console.type("Steve click 1");
        assertEquals(List.of(CAT, SAYS + "§aPlaying§9 MUSIC_DISC_CAT§a to you!", NOTES, "clicked: 1 (cancelled)"),
                heard("Steve"));
        console.type("Steve click 16");
        // Slot 16 lies past the last disc (slot 14 when 15 discs start at 0) and before the close
        // item at 17; it plays nothing and the click is not cancelled.
        assertEquals(List.of("clicked: 16"), heard("Steve"));
        console.type("Steve click 17");
        // The close item closes the menu before the click is recorded as cancelled.
        assertEquals(List.of("closed: §c§lJukebox Menu", "clicked: 17 (cancelled)"), heard("Steve"));
    }

    @Test
    void tabCompletion() throws Exception {
        restartWith("active-musicdiscs: [MUSIC_DISC_CAT, MUSIC_DISC_FAR]\n");
        console.type("join Steve");
        console.type("Steve tab /play ");
        // Disc completions follow the configured list exactly, in its order.
        assertEquals(List.of("tab: [MUSIC_DISC_CAT, MUSIC_DISC_FAR]"), heard("Steve"));
        console.type("Steve tab /play music_disc_cat ");
        assertEquals(List.of("tab: [toall]"), heard("Steve"));
        console.type("Steve tab /playhand ");
        assertEquals(List.of("tab: [toall]"), heard("Steve"));
    }

    @Test
    void disable() {
        console.stop();
        // Stopping the Console disables the plugin, which logs the minus line with its version.
        assertEquals(List.of("message: §c- §9JukeboxMusicPlayer: 1.0"), heard("CONSOLE"));
    }
}
