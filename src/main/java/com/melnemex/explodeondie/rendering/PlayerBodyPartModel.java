package com.melnemex.explodeondie.rendering;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;

/**
 * Base of the part models: each is one box textured from a 64x64 player skin.
 */
public abstract class PlayerBodyPartModel extends EntityModel<PlayerBodyPartRenderState> {

    protected PlayerBodyPartModel(ModelPart root) {
        super(root);
    }

    /**
     * One box, centred on x and z and standing on the part's position (y 24 is the ground in model
     * units), with its texture at u, v.
     */
    protected static LayerDefinition createBoxLayer(String name, int u, int v, float width, float height, float depth) {
        MeshDefinition mesh = new MeshDefinition();
        mesh.getRoot().addOrReplaceChild(name, CubeListBuilder.create().texOffs(u, v).addBox(-width / 2, -height, -depth / 2, width, height, depth), PartPose.offset(0, 24, 0));
        return LayerDefinition.create(mesh, 64, 64);
    }
}
