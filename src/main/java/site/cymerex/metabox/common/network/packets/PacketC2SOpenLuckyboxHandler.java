/*
 * Opens a lucky box on the server by consuming one held box that matches the requested ID, rolling
 * a prize and holding back the grant. A future finishes after eight seconds, or sooner when the
 * take-reward handler completes it, and either way triggers the grant. The future is stored in the
 * shared rewards map under its hash code, and that hash is sent to the client together with the
 * prize index.
 */
package site.cymerex.metabox.common.network.packets;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;
import cpw.mods.fml.relauncher.Side;

import java.util.concurrent.CompletableFuture;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;

import org.apache.logging.log4j.Level;

import site.cymerex.metabox.MetaBox;
import site.cymerex.metabox.common.helpers.Box;
import site.cymerex.metabox.common.items.ItemBox;

import su.metalabs.donate.common.data.item.IDonateItem;
import su.metalabs.donate.server.manager.CasesManager;
import su.metalabs.lib.utils.data.MetaPair;

public class PacketC2SOpenLuckyboxHandler implements IMessageHandler<PacketC2SOpenLuckybox, IMessage> {
    @Override
    public IMessage onMessage(PacketC2SOpenLuckybox message, MessageContext ctx) {
        if (ctx.side == Side.SERVER) {
            EntityPlayerMP player = ctx.getServerHandler().playerEntity;
            ItemStack hand = player.inventory.getCurrentItem();
            // Acts only when the held item is a box whose ID equals the requested one, so an empty
            // or mismatched hand is ignored without a reply.
            if (hand != null && (hand.getItem() instanceof ItemBox)
                    && ((ItemBox) hand.getItem()).boxID == message.getBoxID()) {
                int boxID = ((ItemBox) hand.getItem()).boxID;
                // The box is used up before the prize is rolled; when the last one goes, the slot
                // is cleared instead of keeping a stack of size zero.
                hand.stackSize--;
                if (hand.stackSize <= 0) player.inventory.setInventorySlotContents(player.inventory.currentItem, null);


                Box box = MetaBox.boxes.get(boxID);
                int prizeID = box.getRandomDrop();

                IDonateItem reward = box.drops.get(prizeID);

                MetaBox.logger.log(Level.INFO, "Начало открытие лаки-бокса для игрока @ " + player.getUniqueID().toString());

                // The returned flag is never read later, so a timed finish and a forced completion
                // lead to the same grant.
                CompletableFuture<Boolean> future = CompletableFuture.supplyAsync(() -> {
                    try {
                        Thread.sleep(8000);
                    } catch (InterruptedException ignored) {
                        return true;
                    }
                    return false;
                });

                // Runs once, on whichever thread completes the future first, and then removes the
                // map entry.
                future.thenAccept((t) -> {
                    giveReward(reward, player);
                    CasesManager.getInstance().getRewardsToGive().remove(future.hashCode());
                });

                CasesManager.getInstance().getRewardsToGive().put(future.hashCode(), new MetaPair<>(player.getUniqueID(), future));


                MetaBox.networkWrapper.sendTo(
                    new PacketS2CGenerateReward(prizeID, future.hashCode()),
                    player
                );
            }

        }
        return null;
    }


    private void giveReward(IDonateItem reward, EntityPlayerMP player) {
        // If direct delivery fails, the reward is added to the player's donate storage so it is
        // not lost.
        if(!reward.give(player.getUniqueID())) {
            MetaBox.logger.log(Level.WARN, "Не удалось выдать награду лаки-бокса @ " + player.getUniqueID().toString() + " : " + reward.encode().toJson());
            CasesManager.getInstance().getDonatePlayerData(player.getUniqueID()).addItemToStorage(reward);
        } else {
            MetaBox.logger.log(Level.INFO, "Выдана награда из лаки-бокса для игрока  @ " + player.getUniqueID() + " : " + reward.encode().toJson());
        }
    }
}
