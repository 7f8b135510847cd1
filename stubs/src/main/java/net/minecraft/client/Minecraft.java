// Stand-in for Minecraft's client (host not available here): the one client of this process, with its player, level, screen, sounds, renderer and connection, joined in-process to the server.
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.RenderBuffers;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderDispatcher;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.player.Input;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.client.event.MovementInputUpdateEvent;
import net.minecraftforge.client.event.RegisterGuiOverlaysEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.client.gui.overlay.ForgeGui;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.IEventBus;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    /** player */
    public LocalPlayer f_91074_;
    /** level */
    public ClientLevel f_91073_;
    /** gameRenderer */
    public final GameRenderer f_91063_ = new GameRenderer();
    /** font */
    public final Font f_91062_ = new Font();
    /** screen */
    public Screen f_91080_;
    /** options */
    public final Options f_91066_ = new Options();
    /** gui */
    public final ForgeGui f_91065_ = new ForgeGui();
    /** Host side: the movement keys held this tick, read into the local player's input each tick. */
    public final Input movementKeys = new Input();
    private final EntityRenderDispatcher entityRenderDispatcher = new EntityRenderDispatcher();
    private final BlockEntityRenderDispatcher blockEntityRenderDispatcher = new BlockEntityRenderDispatcher();
    private ServerPlayer serverPlayer;
    private final SoundManager soundManager = new SoundManager();
    private final net.minecraft.client.renderer.entity.ItemRenderer itemRenderer = new net.minecraft.client.renderer.entity.ItemRenderer();
    private final net.minecraft.client.resources.SkinManager skinManager = new net.minecraft.client.resources.SkinManager();
    private final RenderBuffers renderBuffers = new RenderBuffers();
    private ClientPacketListener connection;
    /** What the client was last sent of each inventory slot (0-35 main, 36-39 armour, 40 offhand), as the server's slot sync remembers it. */
    private final ItemStack[] sentSlots = new ItemStack[41];

    /** getInstance */
    public static Minecraft m_91087_() {
        return INSTANCE;
    }

    /** setScreen: opens the screen and inits it at 427x240 (an 854x480 window at GUI scale 2); null closes it. */
    public void m_91152_(Screen screen) {
        // Unlike Minecraft's setScreen, the previous screen gets no removed() call, and null never
        // becomes a title or death screen.
        f_91080_ = screen;
        if (screen != null)
            screen.m_6575_(this, 427, 240);
    }

    /** getTextureAtlas: sprites by name in the atlas (nothing is loaded) */
    public java.util.function.Function<net.minecraft.resources.ResourceLocation, net.minecraft.client.renderer.texture.TextureAtlasSprite> m_91258_(net.minecraft.resources.ResourceLocation atlas) {
        return name -> new net.minecraft.client.renderer.texture.TextureAtlasSprite(atlas, name);
    }

    /** getSoundManager */
    public SoundManager m_91106_() {
        return soundManager;
    }

    /** getSkinManager */
    public net.minecraft.client.resources.SkinManager m_91109_() {
        return skinManager;
    }

    /** getItemRenderer */
    public net.minecraft.client.renderer.entity.ItemRenderer m_91291_() {
        return itemRenderer;
    }

    /** getConnection */
    public ClientPacketListener m_91403_() {
        return connection;
    }

    /** renderBuffers */
    public RenderBuffers m_91269_() {
        return renderBuffers;
    }

    public EntityRenderDispatcher getEntityRenderDispatcher() {
        return entityRenderDispatcher;
    }

    public BlockEntityRenderDispatcher getBlockEntityRenderDispatcher() {
        return blockEntityRenderDispatcher;
    }

    /** Host side: the client registration events on the mod bus (after client setup), then renderers are made. */
    public void registerClient(IEventBus modBus, String modId) {
        modBus.post(new RegisterKeyMappingsEvent(f_91066_));
        modBus.post(new EntityRenderersEvent.RegisterLayerDefinitions(entityRenderDispatcher.layers));
        modBus.post(new EntityRenderersEvent.RegisterRenderers(entityRenderDispatcher, blockEntityRenderDispatcher));
        modBus.post(new RegisterGuiOverlaysEvent(f_91065_.overlays, modId));
        modBus.post(new RegisterParticleProvidersEvent());
        entityRenderDispatcher.bakeRenderers();
        blockEntityRenderDispatcher.bakeRenderers();
    }

    /** Host side: opens the sound device and joins the server in-process: connection, the player's level and a LocalPlayer with its own persistent data. */
    public void joinServer(MinecraftServer server, ServerPlayer player) {
        soundManager.loadLibrary();
        connection = new ClientPacketListener(new java.util.LinkedHashSet<>(server.getAllLevels().stream().map(l -> l.m_46472_()).toList()));
        serverPlayer = player;
        f_91073_ = new ClientLevel(player.m_284548_());
        f_91074_ = new LocalPlayer(f_91073_, player.m_36316_());
        f_91080_ = null;
        // Clearing the remembered slots makes the first sync copy all 41 slots to the client.
        java.util.Arrays.fill(sentSlots, null);
        syncFromServer();
    }

    /** The server's view reaches the client: the level the player is in, its position, facing and age; copies of the inventory slots that changed since last sent, and the selected slot. */
    private void syncFromServer() {
        // A level change on the server gives the client a fresh ClientLevel and moves the local
        // player into it.
        if (serverPlayer.m_9236_() != f_91073_.source) {
            f_91073_ = new ClientLevel(serverPlayer.m_284548_());
            f_91074_.setLevel(f_91073_);
        }
        f_91074_.m_7678_(serverPlayer.m_20185_(), serverPlayer.m_20186_(), serverPlayer.m_20189_(), serverPlayer.m_146908_(), serverPlayer.m_146909_());
        f_91074_.f_19797_ = serverPlayer.f_19797_;
        Inventory from = serverPlayer.m_150109_(), to = f_91074_.m_150109_();
        for (int i = 0; i < sentSlots.length; i++) {
            ItemStack stack = from.m_8020_(i);
            // A slot is copied again only when the server's stack stops matching the last copy
            // sent, so a client-side change to that slot stays until the server's stack changes.
            if (sentSlots[i] == null || !ItemStack.m_41728_(sentSlots[i], stack)) {
                sentSlots[i] = stack.m_41777_();
                to.m_6836_(i, stack.m_41777_());
            }
        }
        to.f_35977_ = from.f_35977_;
        f_91063_.m_109153_().m_90584_(f_91074_.m_146892_());
    }

    /** Host side: one client tick: ClientTickEvent START, screen, movement input, particles, sounds, ClientTickEvent END. */
    public void tick() {
        if (f_91074_ != null)
            syncFromServer();
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        if (f_91080_ != null)
            f_91080_.m_86600_();
        if (f_91074_ != null) {
            Input input = f_91074_.f_108618_;
            input.f_108566_ = movementKeys.f_108566_;
            input.f_108567_ = movementKeys.f_108567_;
            input.f_108572_ = movementKeys.f_108572_;
            input.f_108573_ = movementKeys.f_108573_;
            MinecraftForge.EVENT_BUS.post(new MovementInputUpdateEvent(f_91074_, input));
            f_91073_.particleEngine.m_107388_();
        }
        soundManager.m_120389_(false);
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
    }

    /** Host side: a key press as the keyboard handler passes it: to the open screen, else a click on every key mapping bound to it; then Forge's InputEvent.Key. */
    public void keyPress(int key) {
        if (f_91080_ != null)
            f_91080_.m_7933_(key, 0, 0);
        else
            for (KeyMapping mapping : f_91066_.f_92059_)
                if (mapping.getKey().m_84873_() == key)
                    mapping.click();
        MinecraftForge.EVENT_BUS.post(new InputEvent.Key(key, 0, 1, 0));
    }
}
