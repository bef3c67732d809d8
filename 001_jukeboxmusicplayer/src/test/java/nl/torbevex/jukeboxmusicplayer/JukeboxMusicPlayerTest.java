/*
 * Drives the JukeboxMusicPlayer plugin through a Console that takes typed lines (joins, perm
 * grants, held items, commands, tab requests) and checks, as "kind: text" strings, what each
 * sender received. Each test starts with config.yml deleted, so the plugin writes its defaults,
 * and with Steve and Alex online and no permission nodes granted. Tests that need other settings
 * stop the Console, write the file and build a new Console. The assertions expect heard to show
 * only what the latest typed line delivered.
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

    /**
     * Deleted before every test so the plugin starts from defaults, and written before a restart
     * by tests that need other settings.
     */
    static final Path CONFIG = Path.of("plugins", "JukeboxMusicPlayer", "config.yml");
    /**
     * Start of every player message under the default prefix, with colour codes already turned
     * into section signs.
     */
    static final String SAYS = "message: §9[§aJMP§9] ";
    /**
     * First line a player receives for a played disc: the record effect naming the disc's
     * material.
     */
    static final String CAT = "effect: RECORD_PLAY MUSIC_DISC_CAT";
    static final String NOTES = "particle: NOTE 10";

    Console console;

    @BeforeEach
    void start() throws Exception {
        Files.deleteIfExists(CONFIG);
        console = new Console(getClass().getClassLoader());
        // A second player shows whether a play reached only the sender or everyone.
        console.type("join Steve");
        console.type("join Alex");
    }

    @AfterEach
    void stop() {
        console.stop();
    }

    List<String> heard(String name) {
        return console.sender(name).received;
    }

    /**
     * Types one perm line per node under jukeboxmusicplayer., so give("Steve", "play",
     * "play.toall") grants both play nodes.
     */
    void give(String name, String... nodes) {
        for (String node : nodes) {
            console.type(name + " perm jukeboxmusicplayer." + node);
        }
    }

    @Test
    void enableWritesConfigAndStartsMetrics() throws Exception {
        // A fresh start with no config on disk leaves only the enable line in the console's list.
        console.stop();
        console = new Console(getClass().getClassLoader());
        assertEquals(List.of("message: §a+ §9JukeboxMusicPlayer: 1.0"), heard("CONSOLE"));
        assertTrue(Files.readString(CONFIG).contains("join-sound: ENTITY_PLAYER_LEVELUP"));
        // This file exists once bStats metrics have started.
        assertTrue(Files.exists(Path.of("plugins", "bStats", "config.yml")));
    }

    @Test
    void configuredPrefixAndUnknownJoinSound() throws Exception {
        console.stop();
        Files.writeString(CONFIG, "prefix: '&4Jukebox'\nactivate-join-sound: true\njoin-sound: NO_SUCH_SOUND\n");
        console = new Console(getClass().getClassLoader());
        // Index 1 because the enable line comes first.
        assertEquals("message: §9JukeboxMusicPlayer: §cThe given join sound in the config.yml is not recognized! "
                + "This means that the join sound is not working!", heard("CONSOLE").get(1));
        console.type("join Bob");
        // An unrecognized join sound leaves a joining player with nothing to hear.
        assertEquals(List.of(), heard("Bob"));
        console.type("Bob /play music_disc_cat");
        // The configured &4 prefix arrives as §4Jukebox, and Bob has no permission for play.
        assertEquals(List.of("message: §4Jukebox §cYou don't have permission for §aplay"), heard("Bob"));
    }

    @Test
    void joiningPlayerHearsJoinSound() {
        console.type("join Bob");
        assertEquals(List.of("sound: ENTITY_PLAYER_LEVELUP 1.0 1.0"), heard("Bob"));
    }

    @Test
    void playToSender() {
        give("Steve", "play");
        console.type("Steve /play music_disc_cat");
        // Playing to yourself echoes the argument as typed, in lower case.
        assertEquals(List.of(CAT, SAYS + "§aPlaying§9 music_disc_cat§a to you!", NOTES), heard("Steve"));
        assertEquals(List.of(), heard("Alex"));
    }

    @Test
    void playToAll() {
        give("Steve", "play", "play.toall");
        // The disc name is matched ignoring case and the minecraft: prefix, and the broadcast
        // names the material in upper case.
        console.type("Steve /play minecraft:Music_Disc_Cat toall");
        List<String> toEach = List.of(CAT, SAYS + "§9Steve§a is playing§9 MUSIC_DISC_CAT§a for you!", NOTES);
        assertEquals(toEach, heard("Steve"));
        assertEquals(toEach, heard("Alex"));
    }

    @Test
    void playRefusals() {
        console.type("Steve /play music_disc_cat");
        assertEquals(List.of(SAYS + "§cYou don't have permission for §aplay"), heard("Steve"));
        give("Steve", "play");
        // A misspelt disc name gets the same answer as no disc at all.
        for (String typed : new String[] {"/play", "/play music_disc_chrip"}) {
            console.type("Steve " + typed);
            assertEquals(List.of(SAYS + "§cYou have to specify a music disc!"), heard("Steve"));
        }
        console.type("Steve /play barrier");
        // A material that is not a disc gets no reply.
        assertEquals(List.of(), heard("Steve"));
        console.type("Steve /play music_disc_cat everyone");
        // An unknown second argument is named back, in §a here where playhand uses §c.
        assertEquals(List.of(SAYS + "§9everyone§a is not a correct argument"), heard("Steve"));
        console.type("Steve /play music_disc_cat toall");
        // Without play.toall the refusal names toall and nothing goes to Alex.
        assertEquals(List.of(SAYS + "§cYou don't have permission for §atoall"), heard("Steve"));
        assertEquals(List.of(), heard("Alex"));
    }

    @Test
    void playhandToSenderAndToAll() {
        give("Steve", "playhand", "playhand.toall");
        console.type("Steve hold music_disc_ward");
        console.type("Steve /playhand");
        String ward = "effect: RECORD_PLAY MUSIC_DISC_WARD";
        assertEquals(List.of(ward, SAYS + "§aPlaying§9 MUSIC_DISC_WARD§a to you!", NOTES), heard("Steve"));
        assertEquals(List.of(), heard("Alex"));
        console.type("Steve /playhand toall");
        assertEquals(List.of(ward, SAYS + "§9Steve§a is playing§9 MUSIC_DISC_WARD§a for you!", NOTES), heard("Alex"));
    }

    @Test
    void playhandRefusals() {
        console.type("Steve hold music_disc_ward");
        console.type("Steve /playhand");
        assertEquals(List.of(SAYS + "§cYou don't have permission for §aplayhand"), heard("Steve"));
        give("Steve", "playhand");
        // With playhand but not playhand.toall, toall is refused and the message names playhand,
        // not toall.
        console.type("Steve /playhand toall");
        assertEquals(List.of(SAYS + "§cYou don't have permission for §aplayhand"), heard("Steve"));
        console.type("Steve /playhand again");
        assertEquals(List.of(SAYS + "§9again§c is not a correct argument"), heard("Steve"));
        give("Steve", "playhand.toall");
        // With air held, both forms get the same refusal, although both nodes are now granted.
        console.type("Steve hold air");
        for (String typed : new String[] {"/playhand", "/playhand toall"}) {
            console.type("Steve " + typed);
            assertEquals(List.of(SAYS + "§cYou can only play music disc's"), heard("Steve"));
        }
        assertEquals(List.of(), heard("Alex"));
    }

    @Test
    void stopmusicStopsRecordsAroundTheSender() {
        // Without the stopmusic node nothing reaches anyone.
        console.type("Steve /stopmusic");
        assertEquals(List.of(), heard("Alex"));
        give("Steve", "stopmusic");
        console.type("Steve /stopmusic");
        // Stopping sends RECORD_PLAY with data 0, which Alex receives too; only Steve gets the
        // chat message.
        assertEquals(List.of("effect: RECORD_PLAY 0", SAYS + "§aStopping all nearby music!"), heard("Steve"));
        assertEquals(List.of("effect: RECORD_PLAY 0"), heard("Alex"));
    }

    @Test
    void testjmpShowsPluginInformation() {
        // No node is granted for this command; Author shows in list form with brackets, and
        // Website reads null.
        List<String> information = List.of("message: §9JukeboxMusicPlayer: §aACTIVE", "message: §9Version: §a1.0",
                "message: §9Author: §a[torbevex]", "message: §9Website: §anull");
        console.type("Steve /testjmp");
        assertEquals(information, heard("Steve"));
        // A line with no player name is typed as the console.
        console.type("/testjmp");
        assertEquals(information, heard("CONSOLE"));
    }

    @Test
    void tabCompletion() {
        // The trailing space starts an empty first argument; only CHIRP directly before FAR is
        // checked, and the received line itself is the failure message.
        console.type("Steve tab /play ");
        assertTrue(heard("Steve").get(0).contains("MUSIC_DISC_CHIRP, MUSIC_DISC_FAR"), heard("Steve").get(0));
        console.type("Steve tab /play music_disc_chirp ");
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
