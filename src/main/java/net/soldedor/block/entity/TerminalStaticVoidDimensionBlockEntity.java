/*
 * Holds a terminal block's list of text log entries and the index of the entry being viewed, saves
 * both to the block's NBT, sends them to clients in block-entity data packets, and opens a
 * TerminalMenu at this block's position. A new entity starts with two built-in entries. Loading
 * replaces the list with the saved one and puts the defaults back only when the saved list is
 * empty. Changing the index through setCurrentLogIndex marks the data changed and, on the server,
 * pushes a block update so the update packet carries the new index to clients.
 */
package net.soldedor.block.entity;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.soldedor.init.Universe3090ModBlockEntities;
import net.soldedor.world.inventory.TerminalMenu;

public class TerminalStaticVoidDimensionBlockEntity extends BlockEntity implements MenuProvider {

    // --- ДАННЫЕ ЛОГОВ ---
    private final List<TerminalLogEntry> logs = new ArrayList<>();
    private int currentLogIndex = 0; // Индекс текущего открытого лога

    // Класс для хранения одной записи лога
    public static class TerminalLogEntry {
        public String title;
        public String author;
        public String date;
        public String content;
        public String audioId; // ID звука (пустая строка если нет)

        public TerminalLogEntry(String title, String author, String date, String content, String audioId) {
            this.title = title;
            this.author = author;
            this.date = date;
            this.content = content;
            this.audioId = audioId;
        }

        /**
         * Writes each of the five fields as a string under its own key; fromNBT reads the same
         * keys back, so the two key sets must stay identical.
         */
        public CompoundTag toNBT() {
            CompoundTag tag = new CompoundTag();
            tag.m_128359_("Title", title);
            tag.m_128359_("Author", author);
            tag.m_128359_("Date", date);
            tag.m_128359_("Content", content);
            tag.m_128359_("AudioId", audioId);
            return tag;
        }

        /**
         * Builds an entry from the keys toNBT writes, passed in the constructor's argument order.
         */
        public static TerminalLogEntry fromNBT(CompoundTag tag) {
            return new TerminalLogEntry(
                    tag.m_128461_("Title"),
                    tag.m_128461_("Author"),
                    tag.m_128461_("Date"),
                    tag.m_128461_("Content"),
                    tag.m_128461_("AudioId")
            );
        }
    }

    public TerminalStaticVoidDimensionBlockEntity(BlockPos pPos, BlockState pBlockState) {
        super(Universe3090ModBlockEntities.TERMINAL_STATIC_VOID_DIMENSION.get(), pPos, pBlockState);
        initDefaultLogs(); // Заполняем тестовыми данными при создании
    }

    /**
     * Adds the two built-in entries only when the list is empty, so a call after a load that found
     * saved entries changes nothing.
     */
    private void initDefaultLogs() {
        if (logs.isEmpty()) {
            logs.add(new TerminalLogEntry(
                    "ПРОТОКОЛ ИНИЦИАЛИЗАЦИИ",
                    "Система ///// V.39",
                    "12.13.1998",
                    "ВНИМАНИЕ! Температура внешней среды упала ниже критической нормы.\n\nВключен авто-обогрев сектора Живого Стекла.\nПерсоналу рекомендуется оставаться внутри укрытий.",
                    "" // Без звука
            ));
            // The second default is the only one with a sound id, given as a namespaced resource
            // string.
            logs.add(new TerminalLogEntry(
                    "ОТЧЕТ ОБ АНОМАЛИИ №4",
                    "Д-р А. Воронов",
                    "14.13.1998",
                    "Зафиксированы акустические флуктуации в коридорах C-4.\n\nСущности «Блики» реагируют на бег и громкие звуки.\nСохраняйте тишину при перемещении.",
                    "universe3090:white_noise_ambient"
            ));
        }
    }

    // --- GETTERS / SETTERS ---
    public List<TerminalLogEntry> getLogs() {
        // Returns the live list, not a copy, so a caller that edits it changes what is saved and
        // synced.
        return logs;
    }

    public int getCurrentLogIndex() {
        return currentLogIndex;
    }

    public void setCurrentLogIndex(int index) {
        // Out-of-range indexes are ignored and change nothing. For example, with the two default
        // entries only 0 and 1 are accepted, while 2 or -1 leave the current index as it is.
        if (index >= 0 && index < logs.size()) {
            this.currentLogIndex = index;
            this.m_6596_();
            // Only the server sends the block update. Flags 3 make the level resend this entity's
            // update packet to clients.
            if (this.f_58857_ != null && !this.f_58857_.m_5776_()) {
                this.f_58857_.m_7260_(this.f_58858_, this.m_58900_(), this.m_58900_(), 3);
            }
        }
    }

    // --- СОХРАНЕНИЕ (NBT) ---
    @Override
    public void m_142466_(CompoundTag pTag) {
        super.m_142466_(pTag);
        this.currentLogIndex = pTag.m_128451_("CurrentLogIndex");
        // Clearing first means the entries from the tag replace the ones the constructor made
        // instead of adding to them.
        this.logs.clear();
        // 9 = список, 10 = составной тег
        if (pTag.m_128425_("TerminalLogs", 9)) {
            // Reads the list as compound elements (type 10); each element becomes one entry, in
            // saved order.
            ListTag list = pTag.m_128437_("TerminalLogs", 10);
            for (int i = 0; i < list.size(); i++) {
                logs.add(TerminalLogEntry.fromNBT(list.m_128728_(i)));
            }
        }
        // Falls back to the defaults when the saved list was absent or empty, so a load always
        // leaves at least the two built-in entries.
        if (logs.isEmpty()) initDefaultLogs();
    }

    @Override
    public void m_183515_(CompoundTag pTag) {
        super.m_183515_(pTag);
        // Saves the index and the full list under the keys that m_142466_ reads back.
        pTag.m_128405_("CurrentLogIndex", currentLogIndex);
        ListTag list = new ListTag();
        for (TerminalLogEntry log : logs) {
            list.add(log.toNBT());
        }
        pTag.m_128365_("TerminalLogs", list);
    }

    // --- СИНХРОНИЗАЦИЯ С КЛИЕНТОМ ---
    public ClientboundBlockEntityDataPacket getUpdatePacket() {
        // Builds the packet from this entity's update tag, so clients receive the same data that
        // m_5995_ returns.
        return ClientboundBlockEntityDataPacket.m_195640_(this);
    }

    @Override
    public CompoundTag m_5995_() {
        // Sends the entity's saved data as the update tag, which includes the log list and index
        // written by m_183515_.
        return this.m_187480_();
    }

    // --- МЕНЮ ---
    @Override
    public Component m_5446_() {
        return Component.m_237113_("Терминал");
    }

    @Override
    public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
        // The menu is given this block's position rather than the entity itself.
        return new TerminalMenu(id, inventory, this.m_58899_());
    }

    @Override
    public Packet m_58483_() {
        // Delegates to getUpdatePacket so both entry points return the same packet.
        return getUpdatePacket();
    }
}
