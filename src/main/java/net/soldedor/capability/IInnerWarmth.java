package net.soldedor.capability;

/** Интерфейс для локальной системы теплоты игрока */
public interface IInnerWarmth {
    /**
     * Upper bound of warmth. InnerWarmth uses 0 as the lower bound.
     */
    float MAX_WARMTH = 100.0F;

    float getWarmth();              // Возвращает текущее значение (0–100)
    void setWarmth(float warmth);    // Устанавливает значение с ограничением
    void addWarmth(float delta);     // Увеличивает значение
    void decreaseWarmth(float delta);// Уменьшает значение
}
