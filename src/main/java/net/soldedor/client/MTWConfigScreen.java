/*
 * Lets the player edit the MTW item's laser damage, orbital damage multiplier, orbital radius
 * multiplier, ignite flag and mode, using three sliders and two toggle buttons. Starting values
 * are read from the stack when the screen is built, and the widgets are created in m_7856_.
 * Nothing is sent while editing. When the screen closes, all five current values go to the server
 * in one UpdateMTWConfigPacket, so closing is the only point at which changes are sent.
 */
package net.soldedor.client;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.gui.widget.ForgeSlider;
import net.soldedor.item.MTWtestanimItem;
import net.soldedor.network.PacketHandler;
import net.soldedor.network.UpdateMTWConfigPacket;

public class MTWConfigScreen extends Screen {
    private final ItemStack stack;
    private ForgeSlider sLaserDmg, sOrbDmg, sOrbRad;
    private boolean ignite;
    private int mode;

    public MTWConfigScreen(ItemStack s) {
        super(Component.m_237113_("Настройка Излучателя"));
        this.stack = s;
        this.ignite = MTWtestanimItem.getIgnite(s);
        // A stack without a tag starts in mode 0, the laser.
        this.mode = s.m_41782_() ? s.m_41783_().m_128451_("Mode") : 0;
    }

    @Override
    protected void m_7856_() {
        // Widgets stack downward 25 pixels apart, starting 60 pixels above the vertical centre;
        // each is 200 wide and centred.
        int startY = this.f_96544_ / 2 - 60;
        int centerX = this.f_96543_ / 2;

        // Laser damage runs from 0 to 30 in steps of 1 and is shown with one decimal.
        sLaserDmg = new ForgeSlider(centerX - 100, startY, 200, 20,
                Component.m_237113_("Урон лазера: "), Component.m_237119_(),
                0.0, 30.0, MTWtestanimItem.getLaserDamage(stack), 1.0, 1, true);

        // Orbital damage runs from 0.25 to 5 in 0.25 steps with two decimals; the radius slider
        // below runs from 0.2 to 5 in 0.1 steps.
        sOrbDmg = new ForgeSlider(centerX - 100, startY + 25, 200, 20,
                Component.m_237113_("Урон орбитал: "), Component.m_237113_("x"),
                0.25, 5.0, MTWtestanimItem.getOrbitalDamage(stack), 0.25, 2, true);

        sOrbRad = new ForgeSlider(centerX - 100, startY + 50, 200, 20,
                Component.m_237113_("Радиус орбитал: "), Component.m_237113_("x"),
                0.2, 5.0, MTWtestanimItem.getOrbitalRadius(stack), 0.1, 1, true);

        // Toggles only the local field and relabels the button; the stack itself is not touched
        // here.
        Button btnIgnite = Button.m_253074_(Component.m_237113_("Поджигание: " + (ignite ? "ВКЛ" : "ВЫКЛ")), b -> {
            ignite = !ignite;
            b.m_93666_(Component.m_237113_("Поджигание: " + (ignite ? "ВКЛ" : "ВЫКЛ")));
        }).m_252987_(centerX - 100, startY + 75, 200, 20).m_253136_();

        Button btnMode = Button.m_253074_(Component.m_237113_("Режим: " + (mode == 0 ? "Лазер" : "Орбитал")), b -> {
            // With two modes, the modulo flips 0 to 1 and 1 back to 0.
            mode = (mode + 1) % 2; // Переключаем 0 или 1
            b.m_93666_(Component.m_237113_("Режим: " + (mode == 0 ? "Лазер" : "Орбитал")));
        }).m_252987_(centerX - 100, startY + 100, 200, 20).m_253136_();

        this.m_142416_(sLaserDmg);
        this.m_142416_(sOrbDmg);
        this.m_142416_(sOrbRad);
        this.m_142416_(btnIgnite);
        this.m_142416_(btnMode);
    }

    @Override
    public void m_88315_(GuiGraphics gui, int mx, int my, float pt) {
        // Fills the whole screen with a dark translucent backdrop first, so the title and widgets
        // draw on top of it.
        gui.m_280509_(0, 0, this.f_96543_, this.f_96544_, 0xCC000000);
        gui.m_280653_(this.f_96547_, this.f_96539_, this.f_96543_ / 2, this.f_96544_ / 2 - 80, 0x00FFFF);
        super.m_88315_(gui, mx, my, pt);
    }

    @Override
    public boolean m_7043_() { return false; }

    @Override
    public void m_7379_() {
        // Slider values are doubles narrowed to float, and all five values are sent every time,
        // whether changed or not.
        PacketHandler.INSTANCE.sendToServer(new UpdateMTWConfigPacket(
                (float)sLaserDmg.getValue(), (float)sOrbDmg.getValue(),
                (float)sOrbRad.getValue(), ignite, mode));
        super.m_7379_();
    }
}
